/*
 * Employee data access, adding one company-scoped lookup to the inherited repository operations.
 */
package live.jialing.structure.repository;

import java.util.List;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.Employee;

import org.springframework.data.jpa.repository.Query;

/**
 * 描述：员工
 * 
 * 
 * 
 */
public interface EmployeeRepository extends CustomJpaRepository<Employee, Long> {

    /**
     * Ids that do not exist or belong to another company are simply missing from the result, not
     * reported as errors.
     */
    @Query("select e from  Employee e where e.company.id = ?1 and e.id in (?2)")
    List<Employee> findEmployeeInOrg(long companyId, List<Long> ids);
}
