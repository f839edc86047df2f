package live.jialing.structure.repository;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.User;

/**
 * 描述：用户
 * 
 * 
 * 
 */
public interface UserRepository extends CustomJpaRepository<User, Long> {
        
}
