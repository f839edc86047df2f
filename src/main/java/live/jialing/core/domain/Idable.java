/*
 * Contract for domain objects that expose their primary key value.
 */
package live.jialing.core.domain;

/**
 * 有主键的领域对象
 */
public interface Idable<ID> {

	ID getId();
}
