package live.jialing.structure.repository;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.Department;

/**
 * 描述：部门
 * 
 * 
 * 
 */
public interface DepartmentRepository extends CustomJpaRepository<Department, Long> {
        
}
