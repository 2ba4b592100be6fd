/*
 * Base for persisted entities, holding an auto-increment primary key and a creation time that the
 * database sets when the row is inserted.
 */
package run.iget.framework.common.entity;

import com.mybatisflex.annotation.Column;
import com.mybatisflex.annotation.Id;
import com.mybatisflex.annotation.KeyType;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 主键与创建时间，创建时间在插入时由数据库填写
 */
@Data
public class CreateTimeEntity implements Serializable {

    /**
     * Auto key type: the database generates the id on insert.
     */
    @Id(keyType = KeyType.Auto)
    private Long id;

    @Column(onInsertValue = "now()")
    private Date createTime;

}
