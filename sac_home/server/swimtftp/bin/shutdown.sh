#!/bin/sh
# Stops the TFTP transfer server started from the same working folder by startup.sh.
STFTP=$(cd "$(dirname "$0")/.." && pwd)
TOP=$(cd "$STFTP/../../.." && pwd)
java -DSTFTP="$STFTP" -DSAC_HOME="$TOP/sac_home" -cp "$TOP/target/classes:$TOP/target/lib/*" \
  jp.co.cydelix.nms.server.swimtftpserver.SwimTFTPServer -shutdown 2>&1
