/*
 * Paging request: page number, page size and a query bean of any type, which getPage turns into a
 * MyBatis-Flex Page.
 */
package run.iget.framework.common.req;

import com.mybatisflex.core.paginate.Page;

import lombok.Data;

/**
 * 分页请求：页码，每页条数，查询条件
 */
@Data
public class PageReq<T> {

    private Integer pageNumber = 1;

    private Integer pageSize = 10;

    private T queryBean;

    /**
     * Pages are numbered from 1; with the defaults the first 10 rows are returned.
     */
    public <E> Page<E> getPage() {
        return new Page<>(pageNumber, pageSize);
    }

}
