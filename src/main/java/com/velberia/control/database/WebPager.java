package com.velberia.control.database;

/**
 * <p>
 * Web分页器，提供基本的通用的分页功能。
 * </p>
 * <p>
 * 该类封装了分页功能的最基本的属性，以屏蔽用户直接对分页其他属性进行操作。
 * </p>
 */
public class WebPager implements PagerController
{
    /**
     * 构造函数，构建分页工具对象，这是通用的构造函数，其它构造函数都将调用该方法进行分页工具初始化。
     */
    public WebPager()
    {
        // Defaults are no rows, page 1 of 1 and 10 rows per page. pageNumber stays 1 until reset()
        // derives it from rowNumber and pageSize.
        rowNumber = FS_DEFAULT_ROW_NUMBER;
        pageNumber = FS_DEFAULT_PAGE_NUMBER;
        currentPage = FS_DEFAULT_CURRENT_NUMBER;
        pageSize = FS_DEFAULT_PAGE_SIZE;
    }

    /**
     * 构造函数
     * 
     * @param rowNumber
     *            查询出的数据行数
     */
    public WebPager(int rowNumber)
    {
        this();

        // Assigned directly, so the lower bound in setRowNumber does not apply to this value.
        this.rowNumber = rowNumber;
    }

    /**
     * 构造函数
     * 
     * @param rowNumber
     *            查询出的数据行数
     * @param pageSize
     *            每页显示条数
     */
    public WebPager(int rowNumber, int pageSize)
    {
        this();

        // rowNumber is assigned directly, so the lower bound in setRowNumber does not apply to it;
        // pageSize goes through setPageSize, which keeps it within 1 to FS_MAX_PAGE_SIZE.
        this.rowNumber = rowNumber;
        setPageSize(pageSize);
    }

    /**
     * 获取第一页，默认为1
     * 
     * @return 当前页
     */
    public int first()
    {
        currentPage = 1;

        return currentPage;
    }

    /**
     * 获取当前页
     * 
     * @return 当前页
     */
    public int getCurrentPage()
    {
        return currentPage;
    }

    /**
     * 获取页面数量
     * 
     * @return 页面数量
     */
    public int getPageNumber()
    {
        return pageNumber;
    }

    /**
     * 获取每页显示条数
     * 
     * @return 每页显示条数
     */
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * 获取查询到的记录数量
     * 
     * @return 查询到的记录数量
     */
    public int getRowNumber()
    {
        return rowNumber;
    }

    /**
     * 获取最后一页
     * 
     * @return 当前页
     */
    public int last()
    {
        // Uses pageNumber as last computed, so call reset() after changing rowNumber or pageSize.
        currentPage = pageNumber;

        return currentPage;
    }

    /**
     * 获取下一页
     * 
     * @return 当前页
     */
    public int next()
    {
        // setCurrentPage only enforces the lower bound of 1, so next() can move past pageNumber.
        setCurrentPage(currentPage + 1);

        return currentPage;
    }

    /**
     * 获取上一页
     * 
     * @return 当前页
     */
    public int previous()
    {
        // At page 1 this stays at 1 because setCurrentPage raises anything below 1.
        setCurrentPage(currentPage - 1);

        return currentPage;
    }

    /**
     * 重置页面参数
     */
    public void reset()
    {
        // Ceiling division. For example, 25 rows at 10 per page give 2 full pages plus a
        // remainder, so 3 pages. 0 rows give 0, which setPageNumber raises to 1.
        int page = rowNumber / pageSize;

        setPageNumber(rowNumber % pageSize != 0 ? page + 1 : page);

        // Only lowers currentPage, and must run after pageNumber has been updated.
        if (currentPage > pageNumber)
        {
            currentPage = pageNumber;
        }
    }

    /**
     * 设置当前页
     * 
     * @param currentPage
     *            当前页
     */
    public void setCurrentPage(int currentPage)
    {
        if (currentPage < 1)
        {
            // 当前页越界
            this.currentPage = 1;
        }
        else
        {
            this.currentPage = currentPage;
        }
    }

    /**
     * 设置页面数量
     * 
     * @param pageNumber
     *            页面数量
     */
    public void setPageNumber(int pageNumber)
    {
        if (pageNumber <= 0)
        {
            this.pageNumber = 1;
        }
        else
        {
            this.pageNumber = pageNumber;
        }
    }

    /**
     * 设置每页显示条数
     * 
     * @param pageSize
     *            每页显示条数
     */
    public void setPageSize(int pageSize)
    {
        // Keeps pageSize within 1 to FS_MAX_PAGE_SIZE (200).
        if (pageSize <= 0)
        {
            this.pageSize = 1;
        }
        else if (pageSize > FS_MAX_PAGE_SIZE)
        {
            this.pageSize = FS_MAX_PAGE_SIZE;
        }
        else
        {
            this.pageSize = pageSize;
        }
    }

    /**
     * 设置查询出来的行数
     * 
     * @param rowNumber
     *            查询出来的行数
     */
    public void setRowNumber(int rowNumber)
    {
        if (rowNumber < 0)
        {
            this.rowNumber = 0;
        }
        else
        {
            this.rowNumber = rowNumber;
        }
    }

    /**
     * 当前页
     */
    protected int currentPage;

    /**
     * 页面数量
     */
    protected int pageNumber;

    /**
     * 每页显示条数
     */
    protected int pageSize;

    /**
     * 查询出来的数据行数
     */
    protected int rowNumber;
}
