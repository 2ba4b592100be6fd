/*
 * Service for data dictionary entries, adding a tree query to IService's standard operations.
 */
package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.DataDictionary;

/**
 * 数据字典 服务层。
 *
 */
public interface DataDictionaryService extends IService<DataDictionary> {

    List<DataDictionary> tree(DataDictionary dataDictionary);
}
