/*
 * Describes the sys_operation_log table in the iget_fast_boot schema for MyBatis-Flex queries.
 * Each QueryColumn binds this table definition to one column name. Callers build conditions and
 * selections through the shared OPERATION_LOG instance. DEFAULT_COLUMNS names all thirteen
 * declared columns explicitly, while ALL_COLUMNS selects them with a wildcard.
 */
package run.iget.admin.system.entity.table;

import com.mybatisflex.core.query.QueryColumn;
import com.mybatisflex.core.table.TableDef;

/**
 * 表信息 表定义层。
 *
 */
public class OperationLogTableDef extends TableDef {
    /**
     * 表信息
     */
    public static final OperationLogTableDef OPERATION_LOG = new OperationLogTableDef();


    /**
     * 编码
     */
    public final QueryColumn ID = new QueryColumn(this, "id");
    /**
     * Columns are instance fields built with this, so each one belongs to the table-definition
     * object that created it, such as OPERATION_LOG.
     */
    public final QueryColumn SYSTEM = new QueryColumn(this, "system");
    public final QueryColumn CAST_TIME = new QueryColumn(this, "cast_time");
    public final QueryColumn TERMINAL = new QueryColumn(this, "terminal");
    public final QueryColumn REQUEST_IP = new QueryColumn(this, "request_ip");
    public final QueryColumn START_TIME = new QueryColumn(this, "start_time");
    public final QueryColumn CREATE_TIME = new QueryColumn(this, "create_time");
    public final QueryColumn REQUEST_URI = new QueryColumn(this, "request_uri");
    public final QueryColumn RESPONSE_MSG = new QueryColumn(this, "response_msg");
    public final QueryColumn RESPONSE_CODE = new QueryColumn(this, "response_code");
    public final QueryColumn REQUEST_PARAMS = new QueryColumn(this, "request_params");
    public final QueryColumn ADMINISTRATOR_ID = new QueryColumn(this, "administrator_id");
    public final QueryColumn ADMINISTRATOR_NICKNAME = new QueryColumn(this, "administrator_nickname");
    /**
     * 所有字段。
     */
    public final QueryColumn ALL_COLUMNS = new QueryColumn(this, "*");

    /**
     * 默认字段，不包含逻辑删除或者 large 等字段。
     */
    public final QueryColumn[] DEFAULT_COLUMNS = new QueryColumn[]{ID, CREATE_TIME, ADMINISTRATOR_ID, ADMINISTRATOR_NICKNAME, TERMINAL, SYSTEM, START_TIME, CAST_TIME, REQUEST_IP, REQUEST_URI, REQUEST_PARAMS, RESPONSE_CODE, RESPONSE_MSG};

    /**
     * The schema and table names passed to TableDef identify the table that every column here is
     * rendered against.
     */
    public OperationLogTableDef() {
        super("iget_fast_boot", "sys_operation_log");
    }

}
