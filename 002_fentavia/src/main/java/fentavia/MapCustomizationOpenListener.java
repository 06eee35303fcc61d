/*
 * Builds a 450 by 290 customization tool and centres it. It then calls refreshMapAndLink on each
 * window held by the desktop panel's first child.
 */
package fentavia;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

final class MapCustomizationOpenListener
implements ActionListener
{
	private MeshMainFrame mainFrame;

	MapCustomizationOpenListener
	( MeshMainFrame mainFrame )
	{
		this.mainFrame=mainFrame;
	}
	public final void actionPerformed( ActionEvent event )
	{
		MapCustomizationTool mapCustomizationTool=
			new MapCustomizationTool( mainFrame,"Map Customization Tool",true );
		mapCustomizationTool.setSize(new Dimension( 450,290));
		MeshMainFrame.centerWindow(mapCustomizationTool);

		JComponent desktopPane=
			(JComponent)mainFrame.desktopPanel.getComponent(0);
			
		int numMaps=desktopPane.getComponentCount();

		MapContainer mapContainer;
		if(numMaps!=0){
			for(int a=0;a<numMaps;a++){
				// Each child is tried as a MapContainer first. A ClassCastException means it is
				// taken as an L2MapContainer, and any other type throws from the second cast.
				try{
					mapContainer=(MapContainer)
						desktopPane.getComponent(a);
					mapContainer.refreshMapAndLink();
				}catch(ClassCastException e){
					L2MapContainer l2MapContainer=(L2MapContainer)
						desktopPane.getComponent(a);
					l2MapContainer.refreshMapAndLink();
				}
			}
		}
	}
}
