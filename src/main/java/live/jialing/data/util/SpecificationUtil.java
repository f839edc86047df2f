/*
 * Turns a map whose keys have the form operator_property into a JPA Specification that runs when
 * the query executes, not when it is built. Each non-blank entry becomes one predicate on a dotted
 * property path. The predicates are then joined with AND or OR.
 */
package live.jialing.data.util;

import java.util.List;
import java.util.Map;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import live.jialing.core.data.LinkType;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.jpa.domain.Specification;

import com.google.common.collect.Lists;

/**
 * 描述：把检索参数（键为 操作符_属性，如 EQ_company.id、LIKE_name）转为 JPA Specification
 */
public class SpecificationUtil {

	private static final ConversionService conversionService = DefaultConversionService.getSharedInstance();

	/**
	 * 值为空的条件忽略
	 * @param type 各条件以 AND 或 OR 连接
	 */
	public static <T> Specification<T> buildSpecification(Class<T> classz, Map<String, Object> searchParams, LinkType type) {
		return (root, query, cb) -> {
			List<Predicate> predicates = Lists.newArrayList();
			for (Map.Entry<String, Object> entry : searchParams.entrySet()) {
				Object value = entry.getValue();
				if (value == null || StringUtils.isBlank(value.toString())) {
					continue;
				}
				// Splits only at the first underscore: LIKE_first_name gives LIKE and first_name,
				// and a key with no underscore is rejected.
				String[] names = StringUtils.split(entry.getKey(), "_", 2);
				if (names.length != 2) {
					throw new IllegalArgumentException("检索参数格式不正确：" + entry.getKey());
				}
				Path<?> path = root;
				for (String property : StringUtils.split(names[1], '.')) {
					path = path.get(property);
				}
				switch (names[0]) {
				case "EQ":
					// The raw value is converted to the attribute's type, so "NORMAL" becomes an
					// enum constant and "5" a Long id.
					predicates.add(cb.equal(path, conversionService.convert(value, path.getJavaType())));
					break;
				case "LIKE":
					predicates.add(cb.like(path.as(String.class), "%" + value + "%"));
					break;
				default:
					throw new IllegalArgumentException("不支持的检索操作符：" + names[0]);
				}
			}
			Predicate[] array = predicates.toArray(new Predicate[0]);
			// OR needs at least one predicate; an empty AND is always true, so no conditions
			// matches every row.
			return type == LinkType.OR && array.length > 0 ? cb.or(array) : cb.and(array);
		};
	}
}
