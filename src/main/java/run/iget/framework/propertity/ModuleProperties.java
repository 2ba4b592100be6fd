/*
 * Settings for one module: an enable switch and an optional URL prefix for its API paths.
 */
package run.iget.framework.propertity;

import lombok.Data;

/**
 * 模块配置：是否启用，接口路径前缀
 */
@Data
public class ModuleProperties {

    private Boolean enable;

    private String apiPathPrefix;

}
