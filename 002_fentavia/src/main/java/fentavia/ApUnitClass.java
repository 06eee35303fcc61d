/*
 * Holds one set of node icons, with OK and not-OK variants for several node kinds plus single
 * icons for others, together with a font colour and a state flag. The no-argument constructor
 * loads every icon from img/ relative to the working directory, while the other takes icons from
 * the caller; the getters return the stored references. The class is Serializable, and ImageIcon
 * is serializable too, so a whole set can be written out along with its images.
 */
package fentavia;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.ImageIcon;

public class ApUnitClass implements Serializable {

  ImageIcon relayIcon;
  ImageIcon offIcon;
  ImageIcon gwIcon;
  ImageIcon relayuIcon;
  ImageIcon gwuIcon;
  ImageIcon clientIcon;
  ImageIcon clientuIcon;
  ImageIcon l2Icon;
  ImageIcon l2uIcon;
  ImageIcon l2gwIcon;
  ImageIcon routerIcon;
  ImageIcon bridgeIcon;
  ImageIcon dGwIcon;
  ImageIcon dGwuIcon;

  ImageIcon dRelayIcon;
  ImageIcon dRelayuIcon;
  ImageIcon dClientIcon;
  ImageIcon dClientuIcon;

  ImageIcon wdsIcon;
  ImageIcon slaveIcon;
  ImageIcon masterIcon;
  ImageIcon repeaterIcon;
  ImageIcon mlrdIcon;
  ImageIcon clientBrIcon;

  ImageIcon clientRouterIcon;
  ImageIcon wdsRouterIcon;

  /**
   * Defaults to true; only the array constructor sets it.
   */
  private boolean state = true;

  /**
   * Defaults to black; only the array constructor sets it.
   */
  private Color fontColor = Color.black;

  /**
   * Fills all 26 icon fields from files. A missing file gives an ImageIcon with no image, not an
   * exception.
   */
  ApUnitClass() {
    relayIcon = new ImageIcon("img/relay_ok.gif");
    offIcon = new ImageIcon("img/node_off.gif");
    gwIcon = new ImageIcon("img/gateway_ok.gif");
    relayuIcon = new ImageIcon("img/relay_nok.gif");
    gwuIcon = new ImageIcon("img/gateway_nok.gif");
    clientIcon = new ImageIcon("img/cr_ok.gif");
    clientuIcon = new ImageIcon("img/cr_nok.gif");
    l2Icon = new ImageIcon("img/l2_ok.gif");
    l2uIcon = new ImageIcon("img/l2_nok.gif");
    l2gwIcon = new ImageIcon("img/l2gw_ok.gif");

    new ImageIcon("img/l2gw_nok.gif");
    routerIcon = new ImageIcon("img/aprouter.gif");
    bridgeIcon = new ImageIcon("img/apbridge.gif");
    dGwIcon = new ImageIcon("img/drg_ok.gif");
    dGwuIcon = new ImageIcon("img/drg_nok.gif");
    dRelayIcon = new ImageIcon("img/drr_ok.gif");
    dRelayuIcon = new ImageIcon("img/drr_nok.gif");
    dClientIcon = new ImageIcon("img/drcr_ok.gif");
    dClientuIcon = new ImageIcon("img/drcr_nok.gif");
    wdsIcon = new ImageIcon("img/wds.gif");
    slaveIcon = new ImageIcon("img/slave.gif");
    masterIcon = new ImageIcon("img/master.gif");
    repeaterIcon = new ImageIcon("img/repeater.gif");
    mlrdIcon = new ImageIcon("img/mlrd.gif");
    clientBrIcon = new ImageIcon("img/clientbridge.gif");
    clientRouterIcon = new ImageIcon("img/clientrouter.gif");
    wdsRouterIcon = new ImageIcon("img/wdsrouter.gif");
  }

  /**
   * i_icon needs at least 26 entries in this fixed order, which differs from the field order: the
   * gw, relay and client pairs at 0 to 5, the d pairs at 6 to 11, then l2gw, l2, router and bridge
   * at 12 to 15. Then come mlrd, slave, master, wds, repeater, clientBr, clientRouter and
   * wdsRouter at 16 to 23, with l2u at 24 and off at 25. A shorter array throws
   * ArrayIndexOutOfBoundsException before the colour and state are set.
   */
  ApUnitClass(ImageIcon[] i_icon, Color p_font_color, boolean p_status) {
    gwIcon = i_icon[0];
    gwuIcon = i_icon[1];
    relayIcon = i_icon[2];
    relayuIcon = i_icon[3];
    clientIcon = i_icon[4];
    clientuIcon = i_icon[5];

    dGwIcon = i_icon[6];
    dGwuIcon = i_icon[7];
    dRelayIcon = i_icon[8];
    dRelayuIcon = i_icon[9];
    dClientIcon = i_icon[10];
    dClientuIcon = i_icon[11];

    l2gwIcon = i_icon[12];
    l2Icon = i_icon[13];
    routerIcon = i_icon[14];
    bridgeIcon = i_icon[15];

    mlrdIcon = i_icon[16];
    slaveIcon = i_icon[17];
    masterIcon = i_icon[18];
    wdsIcon = i_icon[19];
    repeaterIcon = i_icon[20];
    clientBrIcon = i_icon[21];
    clientRouterIcon = i_icon[22];
    wdsRouterIcon = i_icon[23];

    l2uIcon = i_icon[24];
    offIcon = i_icon[25];
    fontColor = p_font_color;
    state = p_status;
  }

  public ImageIcon getGwIcon() {
    return gwIcon;
  }

  public ImageIcon getGwuIcon() {
    return gwuIcon;
  }

  public ImageIcon getRelayIcon() {
    return relayIcon;
  }

  public ImageIcon getRelayuIcon() {
    return relayuIcon;
  }

  public ImageIcon getClientIcon() {
    return clientIcon;
  }

  public ImageIcon getClientuIcon() {
    return clientuIcon;
  }

  public ImageIcon getL2Icon() {
    return l2Icon;
  }

  public ImageIcon getL2uIcon() {
    return l2uIcon;
  }

  public ImageIcon getL2gwIcon() {
    return l2gwIcon;
  }

  /**
   * Returns the same icon as getL2uIcon, since there is no separate field for it.
   */
  public ImageIcon getUnknownIcon() {
    return l2uIcon;
  }

  public ImageIcon getOffIcon() {
    return offIcon;
  }

  public ImageIcon getRouterIcon() {
    return routerIcon;
  }

  public ImageIcon getBridgeIcon() {
    return bridgeIcon;
  }

  public Color getFontColor() {
    return fontColor;
  }

  public boolean getState() {
    return state;
  }

  public ImageIcon getDGwIcon() {
    return dGwIcon;
  }

  public ImageIcon getDGwuIcon() {
    return dGwuIcon;
  }

  public ImageIcon getDRelayIcon() {
    return dRelayIcon;
  }

  public ImageIcon getDRelayuIcon() {
    return dRelayuIcon;
  }

  public ImageIcon getDClientIcon() {
    return dClientIcon;
  }

  public ImageIcon getDClientuIcon() {
    return dClientuIcon;
  }

  public ImageIcon getWdsIcon() {
    return wdsIcon;
  }

  public ImageIcon getSlaveIcon() {
    return slaveIcon;
  }

  public ImageIcon getMasterIcon() {
    return masterIcon;
  }

  public ImageIcon getRepeaterIcon() {
    return repeaterIcon;
  }

  public ImageIcon getMlrdIcon() {
    return mlrdIcon;
  }

  public ImageIcon getClientBrIcon() {
    return clientBrIcon;
  }

  public ImageIcon getClientRouterIcon() {
    return clientRouterIcon;
  }

  public ImageIcon getWdsRouterIcon() {
    return wdsRouterIcon;
  }
}
