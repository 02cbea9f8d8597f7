-- The module's tables: every table and column its SQL names. Ids and the values the SQL fills
-- through func_sc_user_id or binds as numbers are number(10); values filled through to_date or
-- sysdate are dates; values bound as plain strings are varchar2.
create table sm_prepare (id number(10), job_id varchar2(50), version varchar2(200), put_date date,
  version_generate varchar2(200), req_fac varchar2(200), version_cap varchar2(200), status varchar2(10),
  created_by varchar2(50), created date);

create table sm_pre_demand (id number(10), pre_job_id varchar2(50), child_job_id varchar2(50), dema_job_id varchar2(50),
  pri_level varchar2(20), ave_wt varchar2(20), real_wt varchar2(20), status varchar2(10), created_by varchar2(50), created date);

create table sm_pre_dema_wt (id number(10), pre_dema_id varchar2(50), wt_type varchar2(10), pre_wt varchar2(50),
  real_wt varchar2(50), req_fac varchar2(200), version varchar2(200), created date, created_by varchar2(50),
  status varchar2(10), crm varchar2(50), boss varchar2(50), pboss varchar2(50), implvalue varchar2(50),
  serv_sys varchar2(50), crm_core varchar2(50), boss_core varchar2(50), pboss_core varchar2(50), serv_core varchar2(50),
  ui varchar2(50), instructions varchar2(50), platform varchar2(50), user_scale varchar2(50),
  platform_interface varchar2(50), platform_count varchar2(50), tempnum1 varchar2(50), coretemp varchar2(50),
  ui2 varchar2(50), platenum2 varchar2(50), user2 varchar2(50), orderandformnum varchar2(50),
  test_workload varchar2(50), account2 varchar2(50));

create table project_demand_collection (id number(10), job_id varchar2(50), send_info_1 varchar2(100),
  send_info_2 varchar2(100), created date, created_by number(10), status varchar2(10), title varchar2(500),
  demand_title varchar2(500), demand_source varchar2(200), category varchar2(200), demand_expert_time date,
  demand_describe varchar2(4000), change_cons varchar2(4000), project_name varchar2(500), estimated_time varchar2(50));

create table project_import_info (project_name varchar2(500), status varchar2(10));

create table sm_workload_new (id number(10), job_id varchar2(50), req_factory varchar2(50), req_from_sys varchar2(50),
  workload_status varchar2(10), created_by number(10), created date, last_upd date, pre_wt_sum number(12,2),
  crm varchar2(50), boss varchar2(50), pboss varchar2(50), implvalue varchar2(50), serv_sys varchar2(50),
  crm_core varchar2(50), boss_core varchar2(50), pboss_core varchar2(50), serv_core varchar2(50), ui varchar2(50),
  instructions varchar2(50), platform varchar2(50), user_scale varchar2(50), platform_interface varchar2(50),
  platform_count varchar2(50), tempnum1 varchar2(50), coretemp varchar2(50), ui2 varchar2(50), platenum2 varchar2(50),
  user2 varchar2(50), orderandformnum varchar2(50), test_workload varchar2(50), account2 varchar2(50));

create table sm_dema_jx (id number(10), job_id varchar2(50), req_from varchar2(10), req_manufacture varchar2(10),
  req_sys varchar2(100), req_sys_sclass varchar2(100), atte_leader varchar2(100), req_onli_time date,
  req_content varchar2(4000), created date, created_by number(10), status varchar2(10), remarks varchar2(500),
  param1 varchar2(200), param2 varchar2(200), param3 varchar2(200), last_upd date, last_upd_by number(10));

create table sm_busi_dema (id number(10), job_id varchar2(50), title varchar2(500), dema_no varchar2(50),
  status varchar2(10), dema_status number(10), busi_type number(10), created date, created_by number(10),
  dema_person number(10), dema_type number(10), process_type varchar2(50), last_upd date, last_upd_by number(10));

create table sm_emis_dema_requestjob (id number(10), job_id varchar2(50), req_code varchar2(200),
  req_caller varchar2(100), mobile_hour varchar2(20), busi_hour varchar2(20), created date, created_by number(10),
  status varchar2(10), last_upd_by varchar2(50), remarks varchar2(500), param1 varchar2(200), param2 varchar2(200));

create table sm_emis_demand (id number(10), job_id varchar2(50), req_code varchar2(200), req_title varchar2(500),
  req_initiator varchar2(100), req_dept varchar2(200), req_class varchar2(50), req_sclass varchar2(50),
  req_arrive_time varchar2(50), req_sponsor varchar2(100), mobile_hour varchar2(20), busi_hour varchar2(20),
  created date, created_by number(10), status varchar2(10), last_upd date, last_upd_by number(10),
  remarks varchar2(500), offer_manager varchar2(200), param1 varchar2(200), param2 varchar2(200), param3 varchar2(200),
  req_status varchar2(10), request_rlevel varchar2(10), expert_time date, buessiness_goal varchar2(500),
  service_obj varchar2(500), productid varchar2(100));

create table sm_emis_demand_other (id number(10), job_id varchar2(50), req_code varchar2(200), req_title varchar2(500),
  req_initiator varchar2(100), req_dept varchar2(200), req_class varchar2(50), req_sclass varchar2(50),
  req_arrive_time varchar2(50), req_sponsor varchar2(100), mobile_hour varchar2(20), busi_hour varchar2(20),
  created date, created_by number(10), status varchar2(10), remarks varchar2(500), offer_manager varchar2(200),
  param1 varchar2(200), param2 varchar2(200), param3 varchar2(200), req_status varchar2(10), request_rlevel varchar2(10),
  expert_time date, buessiness_goal varchar2(500), service_obj varchar2(500), productid varchar2(100));

create table wf_gene_item (id number(10), class_id varchar2(50), sclass_id varchar2(50), job_id varchar2(50),
  column_1 number(10), created_by varchar2(50), created date, status varchar2(10));

create table sm_demand (id number(10), busi_id number(10), symbol varchar2(50), title varchar2(500),
  dema_no varchar2(50), dema_origin_cy number(10), dema_dept number(10), dema_peason number(10),
  desc_text varchar2(4000), d_origin number(10), dema_class number(10), cust_class number(10), vers_class number(10),
  sys_dema_type number(10), solve_meth number(10), system number(10), module number(10), smodule number(10),
  urgent number(10), complex number(10), important number(10), dema_startdate varchar2(50),
  dema_finishdate varchar2(50), dema_status number(10), fini_status number(10), dema_attent number(10),
  dema_principal number(10), busi_fea_type number(10), online_date varchar2(50), expect_version varchar2(100),
  pre_version varchar2(100), on_version varchar2(100), leave_ver varchar2(100), confirm_ver varchar2(100),
  created date, created_by number(10), status varchar2(10), last_upd date, last_upd_by varchar2(50),
  remarks varchar2(500), dema_stage number(10), implement_reason number(10), deli_reason varchar2(500),
  analysis_finish_time varchar2(50), analysis_req varchar2(4000), dema_track_start varchar2(50),
  dema_track_end varchar2(50), job_id varchar2(50));

create table sm_dmp_demand (id number(10), job_id varchar2(50), dmp_id number(10), dmp_status varchar2(10),
  dmp_title varchar2(500), dmp_time date, dmp_user varchar2(100), par_dmp_id number(10), dmp_name varchar2(500),
  dmp_dev_time date, dmp_qa_time date, dmp_bm_time date, created date, created_by number(10),
  status varchar2(10), last_upd date, last_upd_by varchar2(50), remarks varchar2(500), param1 varchar2(200),
  param2 varchar2(200), param3 varchar2(200), dmp_num varchar2(100), dmp_pro_num varchar2(100), dmp_module varchar2(200));

create table sm_afterassess_info (id number(10), job_id varchar2(50), interface_name varchar2(200),
  product_code varchar2(100), report_form varchar2(200), created date, created_by varchar2(50),
  form_rate varchar2(50), form_name varchar2(200));

create table sm_vers_info (id number(10), vers_info varchar2(500), v_job_id varchar2(50), onli_time date,
  created date, created_by number(10), last_upd date, last_upd_by number(10), req_time date,
  upgr_manufacture varchar2(200), invo_manufacture varchar2(200), appl_avoi_check varchar2(10), rele_colse_time date);

create table sm_demandstart (id number(10), job_id varchar2(50), d_job_id varchar2(50), executor number(10),
  executor_role number(10), created date, created_by number(10));

create table sm_change (id number(10), job_id varchar2(50), receiver varchar2(100), system varchar2(100),
  module varchar2(100), smodule varchar2(100), a_class varchar2(100), effect_app varchar2(200), plan varchar2(500),
  is_group varchar2(10), is_check varchar2(10), is_help varchar2(10), created_by varchar2(50), created date,
  last_upd date, last_upd_by varchar2(50), is_busidete varchar2(10), origin_sys varchar2(100));
