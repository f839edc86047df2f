/*
 * Manages departments and the Position records that tie employees to them. Generic lookups use the
 * inherited findByPK, findAll and findOne with maps keyed like "EQ_company.id", which
 * buildSpecification converts through SpecificationUtil. Positions are written and read directly
 * through PositionRepository, keyed by the department's company id and the department id as group
 * id.
 */
package live.jialing.structure.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import live.jialing.core.data.LinkType;
import live.jialing.core.exception.ServiceException;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.Department;
import live.jialing.structure.domain.Position;
import live.jialing.structure.repository.DepartmentRepository;
import live.jialing.structure.repository.PositionRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DepartmentService extends BaseDomainService<Department, Long> implements GeneralService<Department, Long> {

  private static final Logger log = LoggerFactory.getLogger(DepartmentService.class);

  @Resource
  private PositionRepository positionRepository;

  @Resource
  private DepartmentRepository departmentRepository;

  @Override
  public DepartmentRepository getRepository() {
    return departmentRepository;
  }

  public Specification<Department> buildSpecification(
      Class<Department> classz, Map<String,Object> searchParams, LinkType type) {
    return SpecificationUtil.buildSpecification(Department.class, searchParams, type);
  }

  /**
   * 为部门添加员工
   * @param departmentId
   * @param employeeIds
   */
  @Transactional
  public void relationEmployee(long departmentId, List<Long> employeeIds) {
    // A non-positive id returns silently, while a positive id with no matching department throws
    // ServiceException; employeeIds must not be null.
    if(departmentId < 1) {
      return;
    }
    Department dbDept = findByPK(departmentId);
    if(dbDept == null) {
      throw new ServiceException("此部门不存在");
    }
    // One new Position is created per id, duplicates included: ids [7, 7] for department 3 of
    // company 1 save two positions, each with companyId 1, groupId 3 and employeeId 7, in one call
    // under the method's transaction.
    List<Position> list = employeeIds.stream().map(eId -> {
      Position post = new Position();
      post.setCompanyId(dbDept.getCompany().getId());
      post.setGroupId(dbDept.getId());
      post.setEmployeeId(eId);
      return post;
    }).collect(Collectors.toList());
    positionRepository.save(list);
  }

  /**
   * 某企业下的部门
   * @param orgId
   * @return
   */
  public List<Department> findDepartmentByOrg(long orgId) {
    // Org ids below 1 return a new empty list without querying.
    if(orgId < 1) {
      return Lists.newArrayList();
    }
    Map<String,Object> searchParams = Maps.newTreeMap();
    searchParams.put("EQ_company.id", orgId);
    return findAll(searchParams, null);
  }

  /**
   * 某企业下的某个部门
   * @param orgId
   * @param deptId
   * @return
   */
  public Department findDepartmentInOrg(long orgId, long deptId) {
    // Both ids go into one search map; unlike the neighbouring lookups, no range check is made on
    // them.
    Map<String,Object> searchParams = Maps.newTreeMap();
    searchParams.put("EQ_company.id", orgId);
    searchParams.put("EQ_id", deptId);
    return findOne(searchParams);
  }

  public List<Position> findEmployeeByDepartment(long orgId, long deptId) {
    if(orgId < 1 || deptId < 1) {
      log.warn("参数不正确:orgId={},deptId={}",orgId, deptId);
      return Lists.newArrayList();
    }
    // Reads rows by the same company and group pair that relationEmployee writes, so the result is
    // Position records rather than Employee entities.
    return positionRepository.findByCompanyAndGroup(orgId, deptId);
  }
}
