package cn.syvatec.buildland.model;

/**
 * Paging state of a list page. The actions copy its properties into the iBATIS parameters with
 * BeanUtils.describe, so the statements read currentPage, pageSize, rowCount, pageCount,
 * startRow and endRow (rows are numbered from 1, as ROWNUM is).
 */
public class PageAccessInfo {
    private int currentPage = 1;
    private int pageSize = 10;
    private int rowCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getPageCount() {
        // A ceiling division: rowCount 21 with pageSize 10 gives 3 pages, and rowCount 0 gives 0.
        // A pageSize of 0 or less gives 0 instead of dividing by zero.
        return pageSize <= 0 ? 0 : (rowCount + pageSize - 1) / pageSize;
    }

    public int getStartRow() {
        // Page 2 of size 10 gives rows 11 to 20; currentPage is not clamped to the page count.
        return (currentPage - 1) * pageSize + 1;
    }

    public int getEndRow() {
        // On the last page this can pass rowCount (page 3 of 21 rows gives 30), which the ROWNUM
        // bound tolerates.
        return currentPage * pageSize;
    }
}
