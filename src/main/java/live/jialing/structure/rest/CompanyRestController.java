/*
 * Serves company resources under /companys. Request handling comes from SimpleBaseRestController;
 * this class only supplies the service.
 */
package live.jialing.structure.rest;

import javax.annotation.Resource;

import live.jialing.core.web.controller.SimpleBaseRestController;
import live.jialing.structure.domain.Company;
import live.jialing.structure.service.CompanyService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：公司
 * 
 * 
 * 
 */
@RestController
@RequestMapping("/companys")
public class CompanyRestController extends SimpleBaseRestController<Company, Long> {

	private static final Logger log = LoggerFactory.getLogger(CompanyRestController.class);
	
	@Resource
	private CompanyService companyService;
	
	/**
	 * Overrides the base class hook and hands back the injected CompanyService.
	 */
	@Override
	public CompanyService getService() {
		return companyService;
	}
	
}
