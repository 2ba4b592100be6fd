package run.iget.admin.system.config;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import run.iget.framework.propertity.ApiPathPrefixUtils;

@Configuration
@ConditionalOnProperty(prefix = "fast.admin.system", value = "enable")
public class AdminSystemWebMvcConfigurer implements WebMvcConfigurer {

    @Resource
    private AdminSystemProperties properties;

    @Override
    public void configurePathMatch(PathMatchConfigurer configurer) {

        ApiPathPrefixUtils.addApiPathPrefix(properties, configurer, "run.iget.admin.system");

    }

}
