/*
 * Action handler that switches the customization tool's card panel to the card named "NodePage",
 * then repaints and revalidates the panel so the new card is laid out and drawn.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapCustomizationNodePageListener implements ActionListener
{
  private MapCustomizationTool mapCustomization;
  MapCustomizationNodePageListener(MapCustomizationTool mapCustomization)
  {
   this.mapCustomization = mapCustomization;
  }
  public final void actionPerformed(ActionEvent ae)
  {
   // The cast requires cardPanel to use a CardLayout.
   CardLayout cardManager = (CardLayout)mapCustomization.cardPanel.getLayout();

   // CardLayout.show does nothing when no card has this name.
   cardManager.show(mapCustomization.cardPanel, "NodePage");

   mapCustomization.cardPanel.repaint();
   mapCustomization.cardPanel.revalidate();
  }
}
