/*
 * REST endpoints for employees nested under one company: paged listing, create, update, delete and
 * single fetch. Every handler takes companyId from the path. Listing forces it into the filter
 * map, and create and update attach a Company holding just that id. Update and delete first call
 * findEmployeeInOrg and throw ServiceException on null, so they change nothing when the lookup
 * fails.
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
import live.jialing.structure.domain.Employee;
import live.jialing.structure.service.EmployeeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：员工
 * 
 * 
 * 
 */
@RestController
@RequestMapping("/companys/{companyId}/employees")
public class EmployeeRestController extends GeneralRestController {

	private static final Logger log = LoggerFactory.getLogger(EmployeeRestController.class);
	
	@Resource
	private EmployeeService employeeService;
	
	@RequestMapping(method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public DataTableReturnObject findPage(HttpServletRequest request, PageUtil pageUtil, @PathVariable(value = "companyId") Long companyId) 
	{
		// The filter map is built from the request parameters.
		Map<String, Object> searchParams = getSearchParams(request);
		// Overwrites any client-sent value under this key, so the company filter always equals the
		// path company.
		searchParams.put("EQ_company.id", companyId);
		// Page number and size are read from pageUtil, and the page is converted back through it.
		Page<Employee> objs = employeeService.findPage(searchParams,
				pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
		return pageUtil.returnObject(objs);
	}
	
	@RequestMapping(method = RequestMethod.POST, produces = { "application/json;charset=UTF-8" })
	public void create(HttpServletRequest request, @Validated({First.class}) Employee domain, 
			@PathVariable(value = "companyId") Long companyId) {
		// Only the id of this new Company is set; it just names the company the employee joins.
		domain.setCompany(new Company());
		domain.getCompany().setId(companyId);
		employeeService.add(domain);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = { "application/json;charset=UTF-8" })
	public void update(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id, @Validated(Second.class) Employee domain) 
	{
		// Guard before editing: a null from findEmployeeInOrg aborts with ServiceException.
		if(employeeService.findEmployeeInOrg(companyId, id) == null) {
			throw new ServiceException("此员工不存在");
		}
		// The path id wins over any id bound from the body.
		domain.setId(id);
		// The company is taken from the path again, so the body cannot name a different one.
		domain.setCompany(new Company());
		domain.getCompany().setId(companyId);
		employeeService.edit(domain);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = { "application/json;charset=UTF-8" })
	public void delete(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id) {
		// Same existence check as update; remove runs only after a non-null lookup.
		if(employeeService.findEmployeeInOrg(companyId, id) == null) {
			throw new ServiceException("此员工不存在");
		}
		employeeService.remove(id);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { "application/json;charset=UTF-8" })
	public Employee findByPK(HttpServletRequest request, @PathVariable(value = "companyId") Long companyId,
			@PathVariable(value = "id") Long id) {
		// No guard here: a failed lookup yields a null body instead of an exception.
		return employeeService.findEmployeeInOrg(companyId, id);
	}

}
