-- 超级管理员 admin / admin123，密码为 md5(密码 + 盐)
INSERT IGNORE INTO sys_administrator (id, status, account, nickname, password, salt, deletable, create_time)
VALUES (1, 1, 'admin', '超级管理员', MD5(CONCAT('admin123', 'iget')), 'iget', 0, NOW());

INSERT IGNORE INTO sys_role (id, name, create_time) VALUES (1, '超级管理员', NOW());

INSERT IGNORE INTO sys_administrator_role (id, administrator_id, role_id, create_time) VALUES (1, 1, 1, NOW());

-- 类型：1 目录，2 菜单，3 按钮
INSERT IGNORE INTO sys_permission (id, pid, name, path, type, create_time)
VALUES (1, 0, '系统管理', '/sys', 1, NOW()),
       (2, 1, '部门管理', '/sys/department', 2, NOW()),
       (3, 2, '保存部门', '/sys/department/saveOrUpdate', 3, NOW()),
       (4, 1, '系统监控', '/sys/monitor', 2, NOW());

INSERT IGNORE INTO sys_role_permission (id, role_id, permission_id, create_time)
VALUES (1, 1, 1, NOW()), (2, 1, 2, NOW()), (3, 1, 3, NOW()), (4, 1, 4, NOW());

-- 顶级部门；id 0 保留为根节点，不是一行数据
INSERT IGNORE INTO sys_department (id, pid, name, code, children_num, status, deletable, create_time)
VALUES (1, 0, '总部', '1', 0, 1, 0, NOW());
