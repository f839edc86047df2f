/*
 * Position queries, each scoped by company id and then narrowed by employee, title or group.
 */
package live.jialing.structure.repository;

import java.util.List;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.Position;

import org.springframework.data.jpa.repository.Query;

/**
 * 描述：职务
 * 
 * 
 * 
 */
public interface PositionRepository extends CustomJpaRepository<Position, Long> {

    /**
     * Every post one employee holds in the company, whether or not it has a group.
     */
    @Query("select p from Position p where p.companyId = ?1 and p.employeeId = ?2")
    List<Position> findByCompanyAndEmployee(long companyId, long employeeId);

    /**
     * The title must match by plain equality.
     */
    @Query("select p from Position p where p.companyId = ?1 and p.employeeId = ?2 and p.title = ?3 ")
    List<Position> findByCompanyAndEmployeeAndTitle(long companyId, long employeeId, String title);

    /**
     * A position whose groupId is null never matches here, because equality with a null column is
     * never true.
     */
    @Query("select p from Position p where p.companyId = ?1 and p.groupId = ?2 and p.employeeId = ?3")
    List<Position> findByCompanyAndGroupAndEmployee(long companyId, long groupId, long employeeId);

    /**
     * Lists every post in one group; positions without a group are left out for the same null
     * reason.
     */
    @Query("select p from Position p where p.companyId = ?1 and p.groupId = ?2")
    List<Position> findByCompanyAndGroup(long companyId, long groupId);

}
