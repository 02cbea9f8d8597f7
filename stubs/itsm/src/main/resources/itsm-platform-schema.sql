-- Stand-in for the ITSM platform's Oracle schema: what the module's SQL reads of the platform.
SET DATABASE SQL SYNTAX ORA TRUE;

create sequence sp_seq start with 1;

create function func_sc_getseq(name varchar(100)) returns bigint
  language java reads sql data
  external name 'CLASSPATH:com.valvalio.toptea.itsm.db.Sequences.nextId';

create function getseq(name varchar(100)) returns bigint
  language java reads sql data
  external name 'CLASSPATH:com.valvalio.toptea.itsm.db.Sequences.nextId';

create table sp_person (id number(10) primary key, login_id varchar2(100));

create function func_sc_user_id(x varchar(100)) returns number(10)
  reads sql data
  return (select max(id) from sp_person where login_id = x or cast(id as varchar(20)) = x);

create table sp_sys_annex (id number(10) primary key, file_name varchar2(500), wf_oid varchar2(20),
  attr_1 varchar2(50), attr_2 varchar2(50), attr_3 varchar2(50), remarks varchar2(200));

create table sp_task (oid number(10) primary key, wf_oid number(10), node_id varchar2(50), action_id varchar2(50),
  execute_user varchar2(100), oper_user varchar2(100), title varchar2(1000));
