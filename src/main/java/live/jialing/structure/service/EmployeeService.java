/*
 * Creates, edits, removes and looks up employees, wrapping inherited BaseDomainService operations
 * in transactions. Adding an employee first persists its User through UserService, then creates an
 * Account through AccountService with the user's mobile number as username, and finally saves the
 * employee pointing at the persisted user. Batch add and edit loop over the single-item methods,
 * and the findEmployeeInOrg overloads scope lookups to one company.
 */
package live.jialing.structure.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import freemarker.template.utility.NullArgumentException;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import live.jialing.authc.domain.Account;
import live.jialing.authc.service.AccountService;
import live.jialing.core.data.LinkType;
import live.jialing.core.exception.ServiceException;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.Employee;
import live.jialing.structure.domain.User;
import live.jialing.structure.repository.EmployeeRepository;
import live.jialing.util.general.Collections3;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EmployeeService extends BaseDomainService<Employee, Long> implements GeneralService<Employee, Long> {

  private static final Logger log = LoggerFactory.getLogger(EmployeeService.class);

  @Resource
  private EmployeeRepository employeeRepository;

  @Resource
  private AccountService accountService;

  @Resource
  private UserService userService;

  @Override
  public EmployeeRepository getRepository() {
    return employeeRepository;
  }

  public Specification<Employee> buildSpecification(
      Class<Employee> classz, Map<String,Object> searchParams, LinkType type) {
    return SpecificationUtil.buildSpecification(Employee.class, searchParams, type);
  }

  /**
   * 新增员工
   *
   * @param employee
   * @return
   */
  @Override
  @Transactional
  public Employee add(Employee employee) {
    // The mobile number is required because it becomes the account username; a null employee, null
    // user or blank mobile throws ServiceException before anything is written.
    if(employee == null || employee.getUser() == null || StringUtils.isBlank(employee.getUser().getMobile())) {
      throw new ServiceException("参数不正确，手机号不能为空");
    }
    User user = userService.add(employee.getUser());
    //生成默认账号
    Account account = new Account();
    account.setPassword("123456");
    account.setUsername(employee.getUser().getMobile());
    accountService.add(account);
    // Uses the User returned by userService.add so the saved employee refers to that result rather
    // than the input object.
    employee.setUser(user);
    return super.add(employee);
  }

  @Transactional
  public void batchAdd(Iterable<Employee> objs) {
    // Null or empty input throws instead of doing nothing. Each item goes through add inside this
    // transaction, so an unchecked exception on the third employee also rolls back the writes made
    // in this transaction for the first two.
    if(Collections3.isEmpty(objs)) {
      throw new NullArgumentException("批量新增时传入对象为空");
    }
    objs.forEach(employee -> add(employee));
  }

  /**
   * The remove, batchRemove and edit overrides only add a transaction boundary around the
   * inherited behaviour.
   */
  @Override
  @Transactional
  public void remove(Long pk) {
    super.remove(pk);
  }

  @Override
  @Transactional
  public void batchRemove(Iterable<Employee> objs) {
    super.batchRemove(objs);
  }

  @Override
  @Transactional
  public Employee edit(Employee employee) {
    return super.edit(employee);
  }

  @Transactional
  public void batchEdit(Iterable<Employee> objs) {
    // Same empty-input rule as batchAdd; each item goes through edit.
    if(Collections3.isEmpty(objs)) {
      throw new NullArgumentException("批量修改时传入对象为空");
    }
    objs.forEach(employee -> edit(employee));
  }

  /**
   * 某机构（Organization）下的的某个员工
   * @return
   */
  public Employee findEmployeeInOrg(long orgId, long employeeId) {
    // Ids below 1 log a warning and return null without querying.
    if(orgId < 1 || employeeId < 1) {
      log.warn("参数错误：orgId={},employeeId={}", orgId, employeeId);
      return null;
    }
    Map<String, Object> searchParams = Maps.newTreeMap();
    searchParams.put("EQ_company.id", orgId);
    searchParams.put("EQ_id", employeeId);
    return this.findOne(searchParams);
  }

  /**
   * 批量检索
   * @param orgId
   * @param employeeIds
   * @return
   */
  public List<Employee> findEmployeeInOrg(long orgId, List<Long> employeeIds) {
    // A null or empty id list also returns an empty list; otherwise the repository query does the
    // filtering.
    if(orgId < 1 || Collections3.isEmpty(employeeIds)) {
      log.warn("参数错误：orgId={}", orgId);
      return Lists.newArrayList();
    }
    return employeeRepository.findEmployeeInOrg(orgId, employeeIds);
  }

  /**
   * 某机构下的某些员工
   * @param orgId
   * @param title
   * @return
   */
  public List<Employee> findEmployeeInOrg(long orgId, String title) {
    // No range or null check is made on orgId or title here.
    Map<String, Object> searchParams = Maps.newTreeMap();
    searchParams.put("EQ_company.id", orgId);
    searchParams.put("EQ_title", title); //精确匹配
    return this.findAll(searchParams, null);
  }
}
