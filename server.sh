#!/bin/sh
# Starts the app's Parse Server with its data.
set -eu
cd "$(dirname "$0")"
service postgresql status || rm -f /run/postgresql/.s*
service postgresql start
su postgres -c "psql -qc \"alter user postgres password 'pg'\""
[ -d node_modules/parse-server ] || npm i --no-save parse-server@9.10.0
url=localhost:1337/parse
curl -sf $url/health || { node_modules/.bin/parse-server --appId belvirex --clientKey clientKey --masterKey master \
  --host 127.0.0.1 --allowCustomObjectId --databaseURI postgres://postgres:pg@localhost/postgres > /dev/null &
  curl -sf --retry 9 --retry-all-errors $url/health; }
for o in Application/APP_ID_PLACEHOLDER Block/1 Block/2; do curl -s -H X-Parse-Application-Id:belvirex -H X-Parse-Master-Key:master \
  --json "{\"objectId\":\"${o#*/}\"}" $url/classes/${o%/*}; done
