/*
 * Boots the service, scanning all live.jialing packages so the core, data and account beans are
 * found. It also registers a Jackson module that Spring Boot's ObjectMapper picks up.
 */
package live.jialing.structure;

import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 组织结构服务的启动类
 */
@SpringBootApplication(scanBasePackages = "live.jialing")
public class StructureApplication {

	public static void main(String[] args) {
		SpringApplication.run(StructureApplication.class, args);
	}

	/**
	 * 延迟加载的关联（如部门的公司）只输出主键
	 */
	@Bean
	public Module hibernate5Module() {
		return new Hibernate5Module().enable(Hibernate5Module.Feature.SERIALIZE_IDENTIFIER_FOR_LAZY_NOT_LOADED_OBJECTS);
	}
}
