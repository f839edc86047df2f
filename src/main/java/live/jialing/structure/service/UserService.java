/*
 * Spring service for User entities that hands UserRepository to the inherited BaseDomainService
 * operations and builds JPA specifications through SpecificationUtil. EmployeeService calls its
 * inherited add to persist an employee's user before saving the employee.
 */
package live.jialing.structure.service;

import java.util.Map;

import javax.annotation.Resource;

import live.jialing.core.data.LinkType;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.User;
import live.jialing.structure.repository.UserRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class UserService extends BaseDomainService<User, Long> implements GeneralService<User, Long> {

  private static final Logger log = LoggerFactory.getLogger(UserService.class);

  @Resource
  private UserRepository userRepository;

  /**
   * Supplies the injected repository that the base class runs its generic operations against.
   */
  @Override
  public UserRepository getRepository() {
    return userRepository;
  }

  public Specification<User> buildSpecification(
      Class<User> classz, Map<String,Object> searchParams, LinkType type) {
    // Builds the specification for User.class from the search map and link type.
    return SpecificationUtil.buildSpecification(User.class, searchParams, type);
  }
}
