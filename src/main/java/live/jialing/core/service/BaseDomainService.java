/*
 * Gives entity services create, edit, delete, key lookup and map-driven search on top of the
 * CustomJpaRepository that the subclass supplies. Every search method sends its parameter map
 * through toSpecification. That method finds the entity class from the subclass's type arguments
 * and hands it to the subclass's buildSpecification, so a subclass must bind T to a concrete type.
 */
package live.jialing.core.service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import live.jialing.core.data.LinkType;
import live.jialing.core.data.jpa.CustomJpaRepository;

import org.springframework.core.GenericTypeResolver;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;

/**
 * 描述：领域对象的基础服务，检索条件由子类的 buildSpecification 生成
 */
public abstract class BaseDomainService<T, ID extends Serializable> {

	public abstract CustomJpaRepository<T, ID> getRepository();

	public abstract Specification<T> buildSpecification(Class<T> classz, Map<String, Object> searchParams, LinkType type);

	/**
	 * Add and edit both rely on save, which persists an entity whose id is null and merges one
	 * that already has an id.
	 */
	public T add(T obj) {
		return getRepository().save(obj);
	}

	public T edit(T obj) {
		return getRepository().save(obj);
	}

	public void remove(ID pk) {
		getRepository().delete(pk);
	}

	public void batchRemove(Iterable<T> objs) {
		getRepository().delete(objs);
	}

	public T findByPK(ID pk) {
		return getRepository().findOne(pk);
	}

	/**
	 * 分页检索
	 * @param pageNumber 页码，从1开始
	 * @param type 条件连接方式，null 为 AND
	 */
	public Page<T> findPage(Map<String, Object> searchParams, int pageNumber, int pageSize, LinkType type) {
		// The one-based page number becomes zero-based, so page 2 of size 10 asks for rows 10 to
		// 19.
		return getRepository().findAll(toSpecification(searchParams, type), new PageRequest(pageNumber - 1, pageSize));
	}

	public List<T> findAll(Map<String, Object> searchParams, LinkType type) {
		return getRepository().findAll(toSpecification(searchParams, type));
	}

	public T findOne(Map<String, Object> searchParams) {
		return getRepository().findOne(toSpecification(searchParams, LinkType.AND));
	}

	@SuppressWarnings("unchecked")
	private Specification<T> toSpecification(Map<String, Object> searchParams, LinkType type) {
		// A subclass declaring BaseDomainService<Company, Long> resolves element 0 to Company.
		Class<T> classz = (Class<T>) GenericTypeResolver.resolveTypeArguments(getClass(), BaseDomainService.class)[0];
		return buildSpecification(classz, searchParams, type == null ? LinkType.AND : type);
	}
}
