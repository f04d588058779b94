#!/usr/bin/env bash
# 桩：代替 OSCAR 数据库服务器。用 Debian 的 PostgreSQL 在 127.0.0.1:2003 上启动，
# 建立用户 "SYSDBA"（密码 <password>）、数据库 osrdb、模式 "SYSDBA"，
# 以及 ConnectionManger 读取的 OSCAR 系统视图（oscar-catalog.sql）。已在运行时什么也不做。
set -e
PORT=2003
DATA=/var/tmp/oscar-stub-data
STUBS=$(cd "$(dirname "$0")" && pwd)

if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
BIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)

if "$BIN/pg_isready" -q -h 127.0.0.1 -p $PORT; then
	exit 0
fi

# 每次启动都用新的数据目录
rm -rf "$DATA"
mkdir -p "$DATA"
chown postgres:postgres "$DATA"
cd /
runuser -u postgres -- "$BIN/initdb" -D "$DATA" -U postgres -E UTF8 --auth-local=peer --auth-host=scram-sha-256 >/dev/null
runuser -u postgres -- "$BIN/pg_ctl" -D "$DATA" -l "$DATA/server.log" -w \
	-o "-p $PORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=$DATA" start >/dev/null

PSQL="$BIN/psql -q -v ON_ERROR_STOP=1 -h $DATA -p $PORT -U postgres"
runuser -u postgres -- $PSQL -d postgres <<'SQL'
create role "SYSDBA" login password '<password>';
create database osrdb owner "SYSDBA";
SQL
runuser -u postgres -- $PSQL -d osrdb -c 'create schema "SYSDBA" authorization "SYSDBA"' < /dev/null
runuser -u postgres -- $PSQL -d osrdb < "$STUBS/oscar-catalog.sql"
echo "OSCAR stand-in (PostgreSQL) is up on 127.0.0.1:$PORT"
