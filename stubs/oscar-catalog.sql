-- 桩：代替 OSCAR 数据库服务器的系统视图，由 PostgreSQL 的系统表计算，名称按 OSCAR 的习惯大写。
-- relkind 't' 表示临时表（PostgreSQL 自己的 't' 是 TOAST 表，不算临时表）。
-- data_type 3000、3001 是 ConnectionManger 查找的 LOB 类型（text、bytea）。
create view v_sys_namespace as
	select oid, upper(nspname) as nspname from pg_namespace;

create view v_sys_class as
	select upper(relname) as relname, relnamespace,
		case when relpersistence = 't' and relkind = 'r' then 't' else 'r' end as relkind
	from pg_class;

create view v_sys_tables as
	select case when table_schema in ('pg_catalog', 'information_schema') then 'INFO_SCHEM'
			else upper(table_schema) end as table_schem,
		upper(table_name) as table_name,
		case when table_type = 'VIEW' then 'VIEW'
			when table_schema in ('pg_catalog', 'information_schema') then 'SYSTEM TABLE'
			else 'TABLE' end as table_type
	from information_schema.tables;

create view v_sys_columns as
	select upper(table_name) as table_name,
		case data_type when 'text' then 3000 when 'bytea' then 3001 else 0 end as data_type
	from information_schema.columns;

grant select on v_sys_namespace, v_sys_class, v_sys_tables, v_sys_columns to public;
