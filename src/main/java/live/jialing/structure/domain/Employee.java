/*
 * JPA entity for an employee row in base_employee. It links lazily to its company and, by default,
 * eagerly to one user; neither link column is written by updates.
 */
package live.jialing.structure.domain;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import live.jialing.core.beanvalidator.Second;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：员工
 * 
 * 
 */
@Entity
@Table(name = "base_employee")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Employee.class)
@Getter
@Setter
@ToString
public class Employee {

	/**
	 * Only the Second group requires id, so new employees may come without one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@NotNull(message = "PK不能为空", groups = Second.class)
	private Long id;

	/**
	 * 职称
	 */
	private String title;

	/**
	 * Lazy fetching leaves an unloaded proxy, which the Hibernate5Module bean writes out as its
	 * id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "company_id", updatable = false)
	private Company company;

	@OneToOne
	@JoinColumn(name = "user_id", updatable = false)
	private User user;
}
