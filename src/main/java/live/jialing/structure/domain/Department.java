/*
 * Department is a Party subtype whose rows carry the discriminator value department, and each one
 * belongs to a single company. When Jackson meets the same Department again in one output, it
 * writes only its id.
 */
package live.jialing.structure.domain;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：部门
 * 
 * 
 */
@Entity
@DiscriminatorValue("department")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Department.class)
@Getter
@Setter
@ToString
public class Department extends Party {

	/**
	 * Loaded lazily through company_id. updatable=false keeps the column out of UPDATE statements,
	 * so a department's company is fixed at insert.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "company_id", updatable = false)
	@NotNull(message = "公司不能为空", groups = {First.class, Second.class})
	private Company company;

}
