/*
 * Stand-in: the account/sign-in module is not part of this project and is not rebuilt here.
 * This plain service only keeps, in memory, the accounts it is given.
 */
package live.jialing.authc.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.jialing.authc.domain.Account;

import org.springframework.stereotype.Service;

@Service
public class AccountService {

	private final List<Account> accounts = new CopyOnWriteArrayList<>();

	public Account add(Account account) {
		accounts.add(account);
		return account;
	}
}
