/*
 * Maps the collection URL to paging and creation, and the /{id} URL to update, delete and lookup,
 * each handing off to the service from getService. Listing reads DataTables paging from the bound
 * PageUtil and the search_ parameters, passes a null link type, then wraps the page for the grid.
 * Create validates the bound object with the First group and update with the Second group, and a
 * failed check rejects the request before the service is called.
 */
package live.jialing.core.web.controller;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.core.service.GeneralService;
import live.jialing.core.web.paging.DataTableReturnObject;
import live.jialing.core.web.paging.PageUtil;

import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 描述：单一领域对象的 REST 控制器：分页、新增、修改、删除、按主键获取
 */
public abstract class SimpleBaseRestController<T, ID extends Serializable> extends GeneralRestController {

	public abstract GeneralService<T, ID> getService();

	@RequestMapping(method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public DataTableReturnObject findPage(HttpServletRequest request, PageUtil pageUtil) {
		// With iDisplayStart 20 and iDisplayLength 10, this requests page 3 of size 10.
		Page<T> objs = getService().findPage(getSearchParams(request),
				pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
		return pageUtil.returnObject(objs);
	}

	@RequestMapping(method = RequestMethod.POST, produces = { "application/json;charset=UTF-8" })
	public void create(HttpServletRequest request, @Validated({First.class}) T domain) {
		getService().add(domain);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = { "application/json;charset=UTF-8" })
	public void update(HttpServletRequest request, @PathVariable(value = "id") ID id, @Validated(Second.class) T domain) {
		// Only the bound object reaches edit; the path id is not passed on.
		getService().edit(domain);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = { "application/json;charset=UTF-8" })
	public void delete(HttpServletRequest request, @PathVariable(value = "id") ID id) {
		getService().remove(id);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public T findByPK(HttpServletRequest request, @PathVariable(value = "id") ID id) {
		return getService().findByPK(id);
	}
}
