/*
 * Spring service for UserGroup entities: it hands UserGroupRepository to the inherited
 * BaseDomainService operations and builds JPA specifications from search-parameter maps through
 * SpecificationUtil, adding no logic of its own.
 */
package live.jialing.structure.service;

import java.util.Map;

import javax.annotation.Resource;

import live.jialing.core.data.LinkType;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.UserGroup;
import live.jialing.structure.repository.UserGroupRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class UserGroupService extends BaseDomainService<UserGroup, Long> implements GeneralService<UserGroup, Long> {

  private static final Logger log = LoggerFactory.getLogger(UserGroupService.class);

  @Resource
  private UserGroupRepository userGroupRepository;

  /**
   * Supplies the injected repository that the base class runs its generic operations against.
   */
  @Override
  public UserGroupRepository getRepository() {
    return userGroupRepository;
  }

  public Specification<UserGroup> buildSpecification(
      Class<UserGroup> classz, Map<String,Object> searchParams, LinkType type) {
    // Builds the specification for UserGroup.class from the search map and link type.
    return SpecificationUtil.buildSpecification(UserGroup.class, searchParams, type);
  }
}
