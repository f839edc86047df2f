package live.jialing.structure.repository;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.UserGroup;

/**
 * 描述：用户组
 * 
 * 
 * 
 */
public interface UserGroupRepository extends CustomJpaRepository<UserGroup, Long> {
        
}
