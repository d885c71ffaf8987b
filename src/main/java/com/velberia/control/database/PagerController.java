package com.velberia.control.database;

/**
 * <p>
 * 分页工具，提供分页所需的基本功能。
 * </p>
 */
public interface PagerController
{
    /**
     * 获取第一页，默认为1
     * 
     * @return 当前页
     */
    int first();

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    int getCurrentPage();

    /**
     * 获取页面数量
     * 
     * @return 页面数量
     */
    int getPageNumber();

    /**
     * 获取每页显示条数
     * 
     * @return 每页显示条数
     */
    int getPageSize();

    /**
     * 获取查询到的记录数量
     * 
     * @return 查询到的记录数量
     */
    int getRowNumber();

    /**
     * 获取最后一页
     * 
     * @return 当前页
     */
    int last();

    /**
     * 获取下一页，不管下一页是否越界
     * 
     * @return 当前页
     */
    int next();

    /**
     * 获取上一页，不管上一页是否越界
     * 
     * @return 当前页
     */
    int previous();

    /**
     * 重置页面参数
     */
    void reset();

    /**
     * 设置当前页
     * 
     * @param currentPage
     *            当前页
     */
    void setCurrentPage(int currentPage);

    /**
     * 设置页面数量
     * 
     * @param pageNumber
     *            页面数量
     */
    void setPageNumber(int pageNumber);

    /**
     * 设置每页显示条数
     * 
     * @param pageSize
     *            每页显示条数
     */
    void setPageSize(int pageSize);

    /**
     * 设置查询出来的行数
     * 
     * @param rowNumber
     *            查询出来的行数
     */
    void setRowNumber(int rowNumber);

    /**
     * 默认页码为1
     */
    public static final int FS_DEFAULT_PAGE_NUMBER = 1;

    /**
     * 默认每页显示10条
     */
    public static final int FS_DEFAULT_PAGE_SIZE = 10;

    /**
     * 每页最大显示数条
     */
    public static final int FS_MAX_PAGE_SIZE = 200;

    /**
     * 默认查询到的记录数量为0
     */
    public static final int FS_DEFAULT_ROW_NUMBER = 0;

    /**
     * 默认当前页为1
     */
    public static final int FS_DEFAULT_CURRENT_NUMBER = 1;
}
