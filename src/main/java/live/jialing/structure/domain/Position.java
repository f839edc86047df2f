/*
 * A Position records that one employee holds a title inside one company, optionally within a
 * group. The three links are stored as plain id columns, not entity references. Employee and
 * company ids are required, and none of the three id columns is written by updates, so a post held
 * by someone else or elsewhere needs a new row. PositionRepository runs the lookups listed below
 * against these columns.
 */
package live.jialing.structure.domain;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.core.domain.Idable;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取指定群组的所有职务:
 *		findByCompanyAndGroup(companyId, groupId)
 * 
 * 获取指定群组指定员工担任的所有职务:
 *		findByCompanyAndGroupAndEmployee(companyId, groupId, employeeId)
 * 
 * 获取所有群组中指定员工担任的所有职务:
 *		findByCompanyAndEmployee(companyId, employeeId)
 * 
 * 获取所有群组中指定员工担任指定职务：
 *		findByCompanyAndEmployeeAndTitle(companyId, employeeId, title)
 */
@Entity
@Table(name = "base_position")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Position.class)
@Getter
@Setter
@ToString
public class Position implements Idable<Long> {

	/**
	 * The database generates this on insert, so it may be null under First-group (create) checks.
	 * Second-group (update) checks require it.
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)//IDENTITY 主键自增长
	@NotNull(message = "PK不能为空", groups = Second.class)
	private Long id;

	/**
	 * 职务
	 */
	@NotNull(message = "职务不能为空", groups = {First.class, Second.class})
	private String title;

	/**
	 * 担任此项职务的员工ID
	 */
	@Column(name = "employee_id", updatable = false, nullable = false)
	@NotNull(message = "员工不能为空", groups = {First.class, Second.class})
	private Long employeeId;

	/**
	 * 职务所在的公司ID
	 */
	@Column(name = "company_id", updatable = false, nullable = false)
	@NotNull(message = "公司不能为空", groups = {First.class, Second.class})
	private Long companyId;

	/**
	 * 职务所属的群组ID
	 */
	@Column(name = "group_id", updatable = false)
	private Long groupId;
}
