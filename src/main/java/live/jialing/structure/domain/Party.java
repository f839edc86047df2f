/*
 * Root of a single-table hierarchy: every subtype shares base_party and is told apart by
 * party_type, such as company for Company. It holds the key, name and status that the services
 * search on.
 */
package live.jialing.structure.domain;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.structure.dict.PartyStatusEnum;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：参与方（公司、部门、用户组），单表存储，以 party_type 区分
 * 
 * 
 */
@Entity
@Table(name = "base_party")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "party_type")
@Getter
@Setter
@ToString
public abstract class Party {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@NotNull(message = "PK不能为空", groups = Second.class)
	private Long id;

	/**
	 * Checked on both create and update, so the REST controllers answer a blank name with 400.
	 */
	@NotBlank(message = "名称不能为空", groups = {First.class, Second.class})
	private String name;

	/**
	 * Stored as the constant's name, so renaming a constant orphans existing rows.
	 */
	@Enumerated(EnumType.STRING)
	private PartyStatusEnum status;
}
