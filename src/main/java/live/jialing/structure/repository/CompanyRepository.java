package live.jialing.structure.repository;

import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.structure.domain.Company;

/**
 * 描述：公司
 * 
 * 
 * 
 */
public interface CompanyRepository extends CustomJpaRepository<Company, Long> {
        
}
