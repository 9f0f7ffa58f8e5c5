package com.prirevik.scanhost.dto
