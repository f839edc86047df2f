/*
 * Exercises the company, department and employee REST endpoints end to end through MockMvc on the
 * full application context. Nothing rolls back, so each test uses names of its own. AccountService
 * is a spy bean, reset after each test, so real calls run while they are counted. A
 * ServiceException is expected to escape perform rather than become a response, so those cases
 * check the thrown exception's root cause.
 */
package live.jialing.structure;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Collections;

import live.jialing.authc.domain.Account;
import live.jialing.authc.service.AccountService;
import live.jialing.core.exception.ServiceException;
import live.jialing.structure.domain.Company;
import live.jialing.structure.service.CompanyService;
import live.jialing.structure.service.DepartmentService;
import live.jialing.structure.service.EmployeeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 公司、部门、员工的 REST 接口（jobs 1-3）
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class RestJobsTest {

	@Autowired
	private MockMvc mvc;

	@SpyBean
	private AccountService accountService;

	@Autowired
	private CompanyService companyService;

	@Autowired
	private DepartmentService departmentService;

	@Autowired
	private EmployeeService employeeService;

	@Test
	public void companies() throws Exception {
		for (String name : new String[] { "Rest Co A", "Rest Co B", "Rest Co C" }) {
			// POST binds name into a new company and returns no body, so ids are found later by
			// search.
			mvc.perform(post("/companys").param("name", name)).andExpect(status().isOk());
		}
		// search_LIKE_name becomes LIKE_name, which matches all three. Start 2 divided by length
		// 2, plus 1, gives page 2, PageRequest(1, 2), which holds only the third row; sEcho is
		// echoed back.
		mvc.perform(get("/companys").param("search_LIKE_name", "Rest Co").param("sEcho", "3")
				.param("iDisplayStart", "2").param("iDisplayLength", "2"))
				.andExpect(jsonPath("$.sEcho").value("3")).andExpect(jsonPath("$.iTotalRecords").value(3))
				.andExpect(jsonPath("$.aaData.length()").value(1)).andExpect(jsonPath("$.aaData[0].name").value("Rest Co C"));
		Long id = companyService.findOne(Collections.singletonMap("EQ_name", "Rest Co B")).getId();
		// No id parameter is sent, yet the update is expected to pass the Second group, which
		// requires id.
		mvc.perform(put("/companys/" + id).param("name", "Rest Co B2")).andExpect(status().isOk());
		mvc.perform(get("/companys/" + id)).andExpect(jsonPath("$.name").value("Rest Co B2"));
		// A blank name fails NotBlank in the Second group, giving 400 before the service runs.
		mvc.perform(put("/companys/" + id).param("name", "")).andExpect(status().isBadRequest());
		mvc.perform(delete("/companys/" + id)).andExpect(status().isOk());
		assertThat(companyService.findByPK(id)).isNull();
	}

	@Test
	public void departments() throws Exception {
		// Departments live under their company's URL, and each request also sends a company.id of
		// 0.
		String url = "/companys/" + company("Rest Dept Co") + "/departments";
		mvc.perform(post(url).param("name", "研发部").param("company.id", "0")).andExpect(status().isOk());
		mvc.perform(post(url).param("name", "市场部").param("company.id", "0")).andExpect(status().isOk());
		// Without a name, validation fails and the resolved exception carries the field's message.
		mvc.perform(post(url).param("company.id", "0")).andExpect(status().isBadRequest())
				.andExpect(result -> assertThat(result.getResolvedException().getMessage()).contains("名称不能为空"));
		// The listing under the path's company is expected to hold both, despite company.id 0 in
		// the bodies.
		mvc.perform(get(url)).andExpect(jsonPath("$.iTotalRecords").value(2));
		Long id = departmentService.findOne(Collections.singletonMap("EQ_name", "市场部")).getId();
		// A department in a second company, used to check scoping; its response is not checked.
		mvc.perform(post("/companys/" + company("Rest Dept Other") + "/departments").param("name", "外部").param("company.id", "0"));
		Long otherId = departmentService.findOne(Collections.singletonMap("EQ_name", "外部")).getId();
		// The body's id names the other company's department, yet the path id is expected to
		// decide which row changes.
		mvc.perform(put(url + "/" + id).param("id", otherId.toString()).param("name", "销售部").param("company.id", "0")).andExpect(status().isOk());
		mvc.perform(get(url + "/" + id)).andExpect(jsonPath("$.name").value("销售部"));
		// The other company's department is expected to come back as an empty body under this URL.
		mvc.perform(get(url + "/" + otherId)).andExpect(content().string(""));
		// Updating or deleting it through this company's URL is expected to throw and leave its
		// name unchanged.
		assertThatThrownBy(() -> mvc.perform(put(url + "/" + otherId).param("name", "x").param("company.id", "0")))
				.hasRootCauseInstanceOf(ServiceException.class);
		assertThatThrownBy(() -> mvc.perform(delete(url + "/" + otherId))).hasRootCauseInstanceOf(ServiceException.class);
		assertThat(departmentService.findByPK(otherId).getName()).isEqualTo("外部");
		mvc.perform(delete(url + "/" + id)).andExpect(status().isOk());
		mvc.perform(get(url)).andExpect(jsonPath("$.iTotalRecords").value(1)).andExpect(jsonPath("$.aaData[0].name").value("研发部"));
	}

	@Test
	public void employees() throws Exception {
		// Employees are created with a nested user whose mobile binds from user.mobile.
		String url = "/companys/" + company("Rest Emp Co") + "/employees";
		mvc.perform(post(url).param("title", "经理").param("user.mobile", "13900000001")).andExpect(status().isOk());
		mvc.perform(post(url).param("title", "工程师").param("user.mobile", "13900000002")).andExpect(status().isOk());
		ArgumentCaptor<Account> account = ArgumentCaptor.forClass(Account.class);
		// Each create is expected to add one account; getValue gives the last one captured, from
		// the second post.
		verify(accountService, times(2)).add(account.capture());
		assertThat(account.getValue().getUsername()).isEqualTo("13900000002");
		// The username is expected to be the mobile, and the password to equal the fixed default
		// checked here.
		assertThat(account.getValue().getPassword()).isEqualTo("123456");
		// Leaving out user.mobile is expected to throw with a message about the missing mobile.
		assertThatThrownBy(() -> mvc.perform(post(url).param("title", "经理")))
				.hasRootCauseInstanceOf(ServiceException.class).hasStackTraceContaining("参数不正确，手机号不能为空");
		// search_EQ_title becomes EQ_title, and the JSON nests the user with its mobile.
		mvc.perform(get(url).param("search_EQ_title", "工程师")).andExpect(jsonPath("$.iTotalRecords").value(1))
				.andExpect(jsonPath("$.aaData[0].user.mobile").value("13900000002"));
		Long id = employeeService.findOne(Collections.singletonMap("EQ_user.mobile", "13900000002")).getId();
		mvc.perform(post("/companys/" + company("Rest Emp Other") + "/employees").param("title", "外部").param("user.mobile", "13900000003"));
		Long otherId = employeeService.findOne(Collections.singletonMap("EQ_user.mobile", "13900000003")).getId();
		// Again the body's id points elsewhere and no user is sent; the path row is expected to
		// take the new title and keep its user.
		mvc.perform(put(url + "/" + id).param("id", otherId.toString()).param("title", "架构师")).andExpect(status().isOk());
		mvc.perform(get(url + "/" + id)).andExpect(jsonPath("$.title").value("架构师"))
				.andExpect(jsonPath("$.user.mobile").value("13900000002"));
		mvc.perform(get(url + "/" + otherId)).andExpect(content().string(""));
		assertThatThrownBy(() -> mvc.perform(put(url + "/" + otherId).param("title", "x"))).hasRootCauseInstanceOf(ServiceException.class);
		assertThatThrownBy(() -> mvc.perform(delete(url + "/" + otherId))).hasRootCauseInstanceOf(ServiceException.class);
		assertThat(employeeService.findByPK(otherId).getTitle()).isEqualTo("外部");
		mvc.perform(delete(url + "/" + id)).andExpect(status().isOk());
		mvc.perform(get(url)).andExpect(jsonPath("$.iTotalRecords").value(1));
	}

	/**
	 * Creates a company through the service directly and returns its generated id.
	 */
	private Long company(String name) {
		Company company = new Company();
		company.setName(name);
		return companyService.add(company).getId();
	}
}
