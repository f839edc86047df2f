/*
 * JPA entity for a user row in base_user; a user repeated within one JSON document is written as
 * its id.
 */
package live.jialing.structure.domain;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import live.jialing.structure.dict.UserStatusEnum;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：用户
 * 
 * 
 */
@Entity
@Table(name = "base_user")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = User.class)
@Getter
@Setter
@ToString
public class User {

	/**
	 * No validation group touches id, unlike Party and Employee.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * 手机号，也是默认账号的用户名
	 */
	private String mobile;

	/**
	 * Stored by name, so a search value such as "NORMAL" converts straight to the constant.
	 */
	@Enumerated(EnumType.STRING)
	private UserStatusEnum status;
}
