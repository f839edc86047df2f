/*
 * Spring service for Party entities: it hands PartyRepository to the inherited BaseDomainService
 * operations and builds JPA specifications from search-parameter maps through SpecificationUtil,
 * adding no logic of its own.
 */
package live.jialing.structure.service;

import java.util.Map;

import javax.annotation.Resource;

import live.jialing.core.data.LinkType;
import live.jialing.core.service.BaseDomainService;
import live.jialing.core.service.GeneralService;
import live.jialing.data.util.SpecificationUtil;
import live.jialing.structure.domain.Party;
import live.jialing.structure.repository.PartyRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class PartyService extends BaseDomainService<Party, Long> implements GeneralService<Party, Long> {

  private static final Logger log = LoggerFactory.getLogger(PartyService.class);

  @Resource
  private PartyRepository partyRepository;

  /**
   * Supplies the injected repository that the base class runs its generic operations against.
   */
  @Override
  public PartyRepository getRepository() {
    return partyRepository;
  }

  public Specification<Party> buildSpecification(
      Class<Party> classz, Map<String,Object> searchParams, LinkType type) {
    // Builds the specification for Party.class from the search map and link type.
    return SpecificationUtil.buildSpecification(Party.class, searchParams, type);
  }
}
