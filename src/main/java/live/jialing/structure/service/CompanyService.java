/*
 * Spring service for Company entities: it hands CompanyRepository to the inherited
 * BaseDomainService operations and turns search-parameter maps into JPA specifications through
 * SpecificationUtil, so persistence and query logic come from the base class and the utility.
 */
package live.jialing.structure.service;

import java.util.Map;

import javax.annotation.Resource;

import live.jialing.core.data.LinkType;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.Company;
import live.jialing.structure.repository.CompanyRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class CompanyService extends BaseDomainService<Company, Long> implements GeneralService<Company, Long> {

  private static final Logger log = LoggerFactory.getLogger(CompanyService.class);

  @Resource
  private CompanyRepository companyRepository;

  /**
   * Supplies the injected repository that the base class runs its generic operations against.
   */
  @Override
  public CompanyRepository getRepository() {
    return companyRepository;
  }

  public Specification<Company> buildSpecification(
      Class<Company> classz, Map<String,Object> searchParams, LinkType type) {
    // Builds the specification for Company.class from the search map and link type.
    return SpecificationUtil.buildSpecification(Company.class, searchParams, type);
  }
}
