package cn.tellanor.models.common.widget.indicator;

/**
 * Reads and sets the current page of a paged view.
 */
public interface IVPProvider {
    int getCurrentPageIndex();

    void setCurrentPage(int index);
}
