/*
 * Stand-in: the account/sign-in module is not part of this project and is not rebuilt here.
 * This plain account only carries what the structure service sets on it.
 */
package live.jialing.authc.domain;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Account {

	private String username;

	private String password;
}
