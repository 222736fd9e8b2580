package com.oplayer.orunningplus.manager

interface ConnectDeviceCallback
