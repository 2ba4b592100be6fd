/*
 * Registers this MVC configuration only when the module's enable property is present and not
 * false. ApiPathPrefixUtils then applies path prefixes, based on AdminSystemProperties, to
 * controllers in the module's controller package.
 */
package run.iget.admin.system.config;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import run.iget.admin.system.constant.AdminSystemConst;
import run.iget.framework.propertity.ApiPathPrefixUtils;

@Configuration
@ConditionalOnProperty(prefix = AdminSystemConst.MODULE_NAME, value = "enable")
public class AdminSystemWebMvcConfigurer implements WebMvcConfigurer {

    @Resource
    private AdminSystemProperties properties;

    @Override
    public void configurePathMatch(PathMatchConfigurer configurer) {

        // Spring MVC calls this while it builds path matching, so prefix settings are read once at
        // startup.
        ApiPathPrefixUtils.addApiPathPrefix(properties, configurer, AdminSystemConst.CONTROLLER_PACKAGE_NAME);

    }

}
