/*
 * Prints one Swing component as a single page through the standard Java print dialog, then reports
 * the outcome on whichever of the two map container types it was given. print() opens the dialog,
 * and if the user confirms, the print job calls back print(Graphics, PageFormat, int), which
 * paints the component with double buffering turned off.
 */
package fentavia;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

public class PrintTask implements Printable {
    private Component component;
    /**
     * Each constructor sets only one of these two containers and leaves the other null; print()
     * reports to the non-null one.
     */
    private InterfaceMapContainer mapContainer = null;
    private InterfaceL2MapContainer l2MapContainer = null;

    public static void printComponent(final Component component, InterfaceMapContainer mapcontainer){
        new PrintTask(component, mapcontainer).print();
    }
    public static void printComponent(final Component component, InterfaceL2MapContainer mapcontainer){
        new PrintTask(component, mapcontainer).print();
    }
    public PrintTask(final Component component, InterfaceMapContainer mapcontainer){
        this.component = component;
        mapContainer = mapcontainer;
    }
    public PrintTask(final Component component, InterfaceL2MapContainer l2mapcontainer){
        this.component = component;
        l2MapContainer = l2mapcontainer;
    }
    public void print(){
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(this);
        // printDialog returns false when the user cancels, in which case nothing is printed and no
        // status is set.
        if (printJob.printDialog()){
            try{//Print the job if the user did not cancel printing
                printJob.print();
                if(mapContainer!=null)
                    mapContainer.setStatusMsg("Printing map", 2);
                else
                    l2MapContainer.setStatusMsg("Printing map", 2);
            }
            catch (PrinterException pe){
                if(mapContainer!=null)
                    mapContainer.setStatusMsg("Failed to print map", 1);
                else
                    l2MapContainer.setStatusMsg("Failed to print map", 1);
            }
        }
    }
    public int print(Graphics g, PageFormat pf, int pageIndex){
        // Any page index above 0 returns NO_SUCH_PAGE, which ends the job after one page.
        if(pageIndex > 0){//only one page
            return(NO_SUCH_PAGE);
        }
        else{
            Graphics2D g2d = (Graphics2D)g;
            // Shifts the origin to the printable area so the component is not drawn into the
            // unprintable margin.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // With double buffering off, the component paints straight onto the printer graphics
            // instead of an offscreen image; buffering is turned back on right after.
            disableDoubleBuffering(component);
            component.paint(g2d);
            enableDoubleBuffering(component);
            return(PAGE_EXISTS);
        }
    }
    public static void disableDoubleBuffering(Component c){
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }
    public static void enableDoubleBuffering(Component c){
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
}
