/*
 * Undecorated, non-modal dialog with a vertical transparency slider from 0 to 10, labelled 0% at
 * the bottom and 100% at the top. It is built for either a map container or an L2 map container,
 * and the other field is null, so code using the dialog must check which one is set. The mouse,
 * focus and label drag listeners all receive the dialog itself and reach the slider and containers
 * through its fields.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

public class sliderDialog extends JDialog
{
  private JPanel sliderPanel = new JPanel();
  /**
   * Package-visible field; its value runs from 0 to 10 and stands for the given float multiplied
   * by 10.
   */
  JSlider transparencySlider = new JSlider();
  private JPanel labelPanel = new JPanel();
  private JLabel transparencyLabel = new JLabel();
  private BorderLayout borderLayout = new BorderLayout();
  private JLabel minLabel = new JLabel();
  private JLabel maxLabel = new JLabel();
  /**
   * Exactly one of these two fields is non-null, fixed by the constructor that was chosen.
   */
  final InterfaceMapContainer mapContainer;
  final InterfaceL2MapContainer l2MapContainer;
  private GridBagLayout gridLayout = new GridBagLayout();

  public sliderDialog( Frame parent, String title, float slidervalue, InterfaceMapContainer mapContainer )
  {
    super( parent, title, false );
    this.mapContainer = mapContainer;
    this.l2MapContainer = null;
    // buildLayout must run before pack, because setUndecorated fails once the dialog is
    // displayable; any exception is only printed, which leaves a partly built dialog.
    try
    {
      buildLayout();
      setSliderValue( slidervalue );
      pack();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  public sliderDialog( Frame parent, String title, float slidervalue, InterfaceL2MapContainer l2MapContainer )
  {
    super( parent, title, false );
    this.mapContainer = null;
    this.l2MapContainer = l2MapContainer;
    try
    {
      buildLayout();
      setSliderValue( slidervalue );
      pack();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  private void buildLayout()
  {
    sliderPanel.setLayout( gridLayout );

    transparencySlider.setOrientation( JSlider.VERTICAL );
    transparencySlider.setMajorTickSpacing( 5 );
    // With the default minimum of 0, this maximum gives eleven positions, and major ticks every 5
    // fall on 0, 5 and 10.
    transparencySlider.setMaximum( 10 );

    transparencySlider.addMouseListener( new SliderDialogTransparencyListener( this ) );

    this.addWindowFocusListener( new SliderDialogFocusListener( this ) );

    transparencyLabel.setFont( new Font( "Dialog", 1, 12 ) );
    transparencyLabel.setMaximumSize( new Dimension( 72, 20 ) );
    transparencyLabel.setPreferredSize( new Dimension( 72, 20 ) );
    transparencyLabel.setText( "Tranparency" );

    transparencyLabel.addMouseListener( new SliderDialogDragEndListener( this ) );

	transparencyLabel.addMouseMotionListener( new SliderDialogDragListener( this ) );

	labelPanel.setLayout( borderLayout );
    minLabel.setHorizontalAlignment( SwingConstants.RIGHT );
    minLabel.setText( "0%" );
    maxLabel.setHorizontalAlignment( SwingConstants.RIGHT );
    maxLabel.setText( "100%" );

    sliderPanel.setBorder( BorderFactory.createEtchedBorder() );
    sliderPanel.setPreferredSize( new Dimension( 84, 160 ) );

    getContentPane().add( sliderPanel );
    // Row 1 holds the percent labels in column 0 and the slider in column 1; the title label spans
    // both columns in row 0.
    sliderPanel.add( transparencySlider, new GridBagConstraints( 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 10, 0 ) );
    sliderPanel.add( labelPanel, new GridBagConstraints( 0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 5, 0 ) );
    labelPanel.add( minLabel, BorderLayout.SOUTH );
    labelPanel.add( maxLabel, BorderLayout.NORTH );
    sliderPanel.add( transparencyLabel, new GridBagConstraints( 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 5 ) );

    this.setUndecorated( true );
  }

  private void setSliderValue( float slidervalue )
  {
    // The float is multiplied by 10 and truncated, so 0.35 becomes 3 and 1.0 becomes 10; the
    // slider clamps results above 10 down to 10.
    transparencySlider.setValue( (int) ( 10F * slidervalue ) );
  }

}
