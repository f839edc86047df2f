/*
 * REST endpoints for departments nested under one company: paged listing, create, update, delete
 * and single fetch. The companyId in the path scopes every call. Listing adds it as a filter, and
 * writes attach a Company carrying only that id. Update and delete first look the department up
 * through findDepartmentInOrg and throw ServiceException when it returns null. The company, and
 * the id on update, always come from the path, never from the body.
 */
package live.jialing.structure.rest;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.core.exception.ServiceException;
import live.jialing.core.web.controller.GeneralRestController;
import live.jialing.core.web.paging.DataTableReturnObject;
import live.jialing.core.web.paging.PageUtil;
import live.jialing.structure.domain.Company;
import live.jialing.structure.domain.Department;
import live.jialing.structure.service.DepartmentService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：部门
 * 
 * 
 * 
 */
@RestController
@RequestMapping("/companys/{companyId}/departments")
public class DepartmentRestController extends GeneralRestController {

	private static final Logger log = LoggerFactory.getLogger(DepartmentRestController.class);
	
	@Resource
	private DepartmentService departmentService;
	
	@RequestMapping(method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public DataTableReturnObject findPage(HttpServletRequest request, PageUtil pageUtil, @PathVariable(value = "companyId") Long companyId) 
	{
		// Starts from the filters taken out of the request.
		Map<String, Object> searchParams = getSearchParams(request);
		// put replaces any value the request gave for this key, so the listing always filters on
		// the company in the path.
		searchParams.put("EQ_company.id", companyId);
		// Page number and page size come from the paging parameters bound into pageUtil.
		Page<Department> objs = departmentService.findPage(searchParams,
				pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
		return pageUtil.returnObject(objs);
	}
	
	@RequestMapping(method = RequestMethod.POST, produces = { "application/json;charset=UTF-8" })
	public void create(HttpServletRequest request, @Validated({First.class}) Department department, 
			@PathVariable(value = "companyId") Long companyId) {
		// A new Company with only its id set stands for the path company.
		department.setCompany(new Company());
		department.getCompany().setId(companyId);
		departmentService.add(department);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = { "application/json;charset=UTF-8" })
	public void update(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id, @Validated(Second.class) Department department) 
	{
		// A null result from the company-scoped lookup stops the update with ServiceException
		// before anything is written.
		if(departmentService.findDepartmentInOrg(companyId, id) == null) {
			throw new ServiceException("此部门不存在");
		}
		// The path id overrides any id in the body, so the edit targets the department just
		// checked.
		department.setId(id);
		// The company is reset from the path as well. company_id is not updatable, so this cannot
		// move the department.
		department.setCompany(new Company());
		department.getCompany().setId(companyId);
		departmentService.edit(department);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = { "application/json;charset=UTF-8" })
	public void delete(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id) {
		// Same guard as update: delete goes ahead only when the lookup under this company returns
		// a department.
		if(departmentService.findDepartmentInOrg(companyId, id) == null) {
			throw new ServiceException("此部门不存在");
		}
		departmentService.remove(id);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public Department findByPK(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id) {
		// Unlike update and delete there is no guard here, so when the lookup finds nothing, null
		// is returned as it is.
		return departmentService.findDepartmentInOrg(companyId, id);
	}

}
