package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected row from the filter list model only. The caller's Vector changes only when
 * renewFilterList runs.
 */
final class FilterRemoveListener implements ActionListener{
    /**
     * Action Event for remove button
     */
    private PerformanceAnalysisSettings settings;
    //Constructor
    FilterRemoveListener(PerformanceAnalysisSettings settings){
        this.settings=settings;
    }
    public final void actionPerformed(ActionEvent e){//The Performance Analysis Filter
        int index=settings.filterList.getSelectedIndex();//The index of the items to be removed
        // getSelectedIndex() returns -1 when nothing is selected.
        if(index !=-1)//remove the item if some items are selected
            settings.filterListModel.removeElementAt(index);
    }
}
