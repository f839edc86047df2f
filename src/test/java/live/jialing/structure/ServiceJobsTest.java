/*
 * Calls service beans and PositionRepository directly, inside a transaction that Spring's test
 * support rolls back after each test, so names such as Svc Co A can repeat across tests. The
 * AccountService spy bean lets real account creation run while the calls are counted. Helpers at
 * the bottom build and save companies, departments, employees, users and positions, each returning
 * the saved object.
 */
package live.jialing.structure;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import freemarker.template.utility.NullArgumentException;

import java.util.List;

import live.jialing.authc.domain.Account;
import live.jialing.authc.service.AccountService;
import live.jialing.core.data.LinkType;
import live.jialing.core.exception.ServiceException;
import live.jialing.structure.dict.UserStatusEnum;
import live.jialing.structure.domain.Company;
import live.jialing.structure.domain.Department;
import live.jialing.structure.domain.Employee;
import live.jialing.structure.domain.Position;
import live.jialing.structure.domain.User;
import live.jialing.structure.domain.UserGroup;
import live.jialing.structure.repository.PositionRepository;
import live.jialing.structure.service.CompanyService;
import live.jialing.structure.service.DepartmentService;
import live.jialing.structure.service.EmployeeService;
import live.jialing.structure.service.PartyService;
import live.jialing.structure.service.UserGroupService;
import live.jialing.structure.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务 bean 的公开方法（jobs 4-9），每个测试回滚
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@Transactional
public class ServiceJobsTest {

	@SpyBean
	private AccountService accountService;

	@Autowired
	private CompanyService companyService;

	@Autowired
	private DepartmentService departmentService;

	@Autowired
	private EmployeeService employeeService;

	@Autowired
	private PartyService partyService;

	@Autowired
	private UserGroupService userGroupService;

	@Autowired
	private UserService userService;

	@Autowired
	private PositionRepository positionRepository;

	@Test
	public void departmentMembers() {
		Company company = company("Svc Co");
		Department dept = department(company, "研发部");
		Long e1 = employee(company, "13700000001", null).getId();
		Long e2 = employee(company, "13700000002", null).getId();
		// Linking both employees is expected to give one position each.
		departmentService.relationEmployee(dept.getId(), Lists.newArrayList(e1, e2));
		// Department 0 is expected neither to throw nor to add to this department's positions.
		departmentService.relationEmployee(0, Lists.newArrayList(e1));
		List<Position> positions = departmentService.findEmployeeByDepartment(company.getId(), dept.getId());
		// Only the two links show, and each position carries the employee's id and the company's
		// id.
		assertThat(positions).hasSize(2).extracting("employeeId").containsOnly(e1, e2);
		assertThat(positions).extracting("companyId").containsOnly(company.getId());
		// An id 1000 above the new department's is expected to name no department.
		assertThatThrownBy(() -> departmentService.relationEmployee(dept.getId() + 1000, Lists.newArrayList(e1)))
				.isInstanceOf(ServiceException.class).hasMessage("此部门不存在");
	}

	@Test
	public void departmentsOfCompany() {
		Company company = company("Svc Co A");
		Department dept = department(company, "研发部");
		department(company("Svc Co B"), "研发部");
		// The same department name in another company is left out, and company 0 has none.
		assertThat(departmentService.findDepartmentByOrg(company.getId())).containsExactly(dept);
		assertThat(departmentService.findDepartmentByOrg(0)).isEmpty();
	}

	@Test
	public void employeeLookups() {
		Company company = company("Svc Co A");
		Employee manager = employee(company, "13700000011", "经理");
		Employee engineer = employee(company, "13700000012", "工程师");
		Employee other = employee(company("Svc Co B"), "13700000013", "经理");
		assertThat(employeeService.findEmployeeInOrg(company.getId(), manager.getId())).isEqualTo(manager);
		// An employee of another company is not found in this one; the result is null, not an
		// exception.
		assertThat(employeeService.findEmployeeInOrg(company.getId(), other.getId())).isNull();
		// The list overload keeps only the ids that belong to the company, dropping other.
		assertThat(employeeService.findEmployeeInOrg(company.getId(),
				Lists.newArrayList(manager.getId(), engineer.getId(), other.getId()))).containsOnly(manager, engineer);
		// The title overload returns only manager, not the other company's manager with the same
		// title.
		assertThat(employeeService.findEmployeeInOrg(company.getId(), "经理")).containsExactly(manager);
	}

	@Test
	public void employeeBatches() {
		Company company = company("Svc Co");
		// newEmployee builds unsaved employees so that batchAdd does the saving.
		Employee first = newEmployee(company, "13700000021", "经理");
		Employee second = newEmployee(company, "13700000022", "经理");
		employeeService.batchAdd(Lists.newArrayList(first, second));
		// batchAdd is expected to create one account per employee, two in all.
		verify(accountService, times(2)).add(org.mockito.Matchers.any(Account.class));
		assertThat(employeeService.findEmployeeInOrg(company.getId(), "经理")).extracting("user.mobile")
				.containsOnly("13700000021", "13700000022");
		first.setTitle("总监");
		second.setTitle("总监");
		employeeService.batchEdit(Lists.newArrayList(first, second));
		assertThat(employeeService.findEmployeeInOrg(company.getId(), "总监")).hasSize(2);
		employeeService.batchRemove(Lists.newArrayList(first, second));
		assertThat(employeeService.findEmployeeInOrg(company.getId(), "总监")).isEmpty();
		// An empty list and null are both expected to throw NullArgumentException.
		assertThatThrownBy(() -> employeeService.batchAdd(Lists.newArrayList())).isInstanceOf(NullArgumentException.class);
		assertThatThrownBy(() -> employeeService.batchEdit(null)).isInstanceOf(NullArgumentException.class);
	}

	@Test
	public void positions() {
		// The arguments run company, group, employee, title.
		Position lead = position(901L, 1L, 11L, "组长");
		Position member = position(901L, 2L, 11L, "成员");
		Position colleague = position(901L, 1L, 12L, "成员");
		// Same group, employee and title, but company 902, so no query for company 901 should
		// return it.
		position(902L, 1L, 11L, "组长");
		// Company 901 with employee 11 matches lead and member, and adding the title 组长 leaves
		// lead. Group 1 with employee 11 also leaves lead, and group 1 alone gives lead and
		// colleague.
		assertThat(positionRepository.findByCompanyAndEmployee(901L, 11L)).containsOnly(lead, member);
		assertThat(positionRepository.findByCompanyAndEmployeeAndTitle(901L, 11L, "组长")).containsExactly(lead);
		assertThat(positionRepository.findByCompanyAndGroupAndEmployee(901L, 1L, 11L)).containsExactly(lead);
		assertThat(positionRepository.findByCompanyAndGroup(901L, 1L)).containsOnly(lead, colleague);
	}

	@Test
	public void generalServices() {
		Company company = company("Gen Co");
		department(company, "Gen Dept");
		UserGroup group = new UserGroup();
		group.setName("Gen Group");
		group.setCompany(company);
		userGroupService.add(group);
		// Single-table storage lets PartyService find all three subtypes; LIKE wraps Gen in %, and
		// a null link type means AND.
		assertThat(partyService.findAll(ImmutableMap.of("LIKE_name", "Gen "), null)).extracting("class")
				.containsOnly(Company.class, Department.class, UserGroup.class);
		// Two EQ conditions, one on the nested path company.id with a Long value, joined by AND as
		// findOne always does.
		assertThat(userGroupService.findOne(ImmutableMap.of("EQ_name", "Gen Group", "EQ_company.id", company.getId()))).isEqualTo(group);
		// Page 1 of size 10 becomes PageRequest(0, 10), and the result is expected to hold only
		// the company.
		assertThat(companyService.findPage(ImmutableMap.of("LIKE_name", "Gen"), 1, 10, null).getContent()).containsExactly(company);
		company.setName("Gen Company");
		companyService.edit(company);
		assertThat(companyService.findByPK(company.getId()).getName()).isEqualTo("Gen Company");
		userGroupService.remove(group.getId());
		// The group is expected to be gone when looked up through the parent party service.
		assertThat(partyService.findByPK(group.getId())).isNull();

		User normal = user("13600000001", UserStatusEnum.NORMAL);
		User fresh = user("13600000002", UserStatusEnum.NEW);
		// Both mobiles contain 1360000000, and the string NORMAL is converted to the status enum.
		ImmutableMap<String, Object> search = ImmutableMap.of("LIKE_mobile", "1360000000", "EQ_status", "NORMAL");
		// With AND, only the NORMAL user passes both conditions.
		assertThat(userService.findAll(search, LinkType.AND)).containsExactly(normal);
		// With OR, fresh matches on mobile and normal on status, so both are returned.
		assertThat(userService.findAll(ImmutableMap.of("EQ_mobile", "13600000002", "EQ_status", "NORMAL"), LinkType.OR))
				.containsOnly(normal, fresh);
	}

	private Company company(String name) {
		Company company = new Company();
		company.setName(name);
		return companyService.add(company);
	}

	private Department department(Company company, String name) {
		Department dept = new Department();
		dept.setName(name);
		dept.setCompany(company);
		return departmentService.add(dept);
	}

	/**
	 * Returns an unsaved employee with a new user that holds the mobile.
	 */
	private Employee newEmployee(Company company, String mobile, String title) {
		Employee employee = new Employee();
		employee.setCompany(company);
		employee.setTitle(title);
		employee.setUser(new User());
		employee.getUser().setMobile(mobile);
		return employee;
	}

	private Employee employee(Company company, String mobile, String title) {
		return employeeService.add(newEmployee(company, mobile, title));
	}

	private User user(String mobile, UserStatusEnum status) {
		User user = new User();
		user.setMobile(mobile);
		user.setStatus(status);
		return userService.add(user);
	}

	private Position position(Long companyId, Long groupId, Long employeeId, String title) {
		Position position = new Position();
		position.setCompanyId(companyId);
		position.setGroupId(groupId);
		position.setEmployeeId(employeeId);
		position.setTitle(title);
		return positionRepository.save(position);
	}
}
